/*
 * Groups an area's id and name with a mutable list of City entries.
 */
package com.lornelio.xiaohuoshop.bean

data class CityBeanItem (
    val areaId: String,
    val areaName: String,
    val cities: MutableList<City>
)
