/*
 * Immutable serializable record linking a blind box id and a collection id, with total and used
 * counts.
 */
package com.example.common.bean

import java.io.Serializable

data class MarketBoxDetailCollection(
    val blind_box_id: Int,
    val collection_id: Int,
    val id: Int,
    val total_num: Int,
    val used_num: Int
):Serializable
