package com.example.common.bean

/** One tab of a status indicator: its id and the name shown. */
data class IndicatorTypeBean(val id: String, val name: String)
