/*
 * Holds a collection record; its five Any-typed fields need casting before use.
 */
package com.example.common.bean

data class UserCollection(
    val collection_code: Int,
    val id: Int,
    val rz_code: Any,
    val task_id: Any,
    val user_hash: Any,
    val user_hash_text: Any,
    val zuzhao_info_id: Any
)
