/*
 * Leaf region level holding only id, name and pid, no nested list.
 */
package com.example.common.bean

data class ChildrenX(
    val region_id: String,
    val region_name: String,
    val region_pid: Int
)
