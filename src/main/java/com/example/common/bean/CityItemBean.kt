package com.example.common.bean

/**
 * Top region level; unlike Children, its children list is required and non-null.
 */
data class CityItemBean(
    val children: List<Children>,
    val region_id: String,
    val region_name: String,
    val region_pid: Int
)
