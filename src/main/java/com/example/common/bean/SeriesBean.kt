/*
 * Groups the custom and platform series lists, both of CustomSery, in one data class.
 */
package com.example.common.bean

data class SeriesBean(
    val custom_series: List<CustomSery>,
    val platform_series: List<CustomSery>,
)
