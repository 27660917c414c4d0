/*
 * Holds a collection record: integer code and id, plus six fields typed Any.
 */
package com.example.common.bean

import java.io.Serializable

data class MarketBoxDetailUserCollection(
    val collection_code: Int,
    val id: Int,
    val rz_code: Any,
    val task: Any,
    val task_id: Any,
    val user_hash: Any,
    val user_hash_text: Any,
    val zuzhao_info_id: Any
) : Serializable
