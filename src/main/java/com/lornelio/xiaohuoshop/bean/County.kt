/*
 * Holds the id and name of a single county-level area.
 */
package com.lornelio.xiaohuoshop.bean

data class County(
    val areaId: String,
    val areaName: String
)
