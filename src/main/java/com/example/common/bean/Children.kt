/*
 * Second tree level: region whose optional ChildrenX list defaults to null.
 */
package com.example.common.bean

data class Children(
    val children: List<ChildrenX>? = null,
    val region_id: String,
    val region_name: String,
    val region_pid: Int
)
