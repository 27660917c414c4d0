/*
 * Groups loosely typed custom series with platform series held as CustomSery items.
 */
package com.example.common.bean

data class OtherSeriesBean(
    val custom_series: List<Any>,
    val platform_series: List<CustomSery>
)
