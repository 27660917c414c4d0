/*
 * Holds an area's id and name with its list of County entries.
 */
package com.lornelio.xiaohuoshop.bean

data class City(
    val areaId: String,
    val areaName: String,
    val counties: List<County>
)
