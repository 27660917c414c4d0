package com.example.common.bean

/** A collection series: CustomSery holds its fields (series_id, series_name). */
typealias Series = CustomSery
