/*
 * Holds a smaller Serializable batch record whose id and start_time are Int.
 */
package com.example.common.bean

import java.io.Serializable

data class BatchX(
    val id: Int,
    val start_time: Int,
    val title: String,
    val total_num: Int
):Serializable
