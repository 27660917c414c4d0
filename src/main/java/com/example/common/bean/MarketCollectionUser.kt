/*
 * Serializable user record; writing it succeeds only if its task and zuzhao_info_id values are
 * serializable too.
 */
package com.example.common.bean

import java.io.Serializable

data class MarketCollectionUser(
    val collection_code: Int,
    val id: Int,
    val rz_code: String,
    val task: Task,
    val task_id: String,
    val user_hash: String,
    val user_hash_text: String,
    val zuzhao_info_id: Any
): Serializable
