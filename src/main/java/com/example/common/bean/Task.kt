/*
 * Holds one task's fields as a data class; implementing Serializable lets it go through Java
 * object serialization.
 */
package com.example.common.bean

import java.io.Serializable

data class Task(
    val api_data: String,
    val class_id: String,
    val createtime: Int,
    val id: Int,
    val message: String,
    val nft_id: String,
    val status: Int,
    val tag: Any,
    val task_id: String,
    val tx_hash: String,
    val type: String
): Serializable
