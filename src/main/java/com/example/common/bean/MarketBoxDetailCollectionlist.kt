/*
 * Serializable display row for one collectible; probability is typed Any, so any value type
 * compiles.
 */
package com.example.common.bean

import java.io.Serializable

data class MarketBoxDetailCollectionlist(
    val id: Int,
    val listimg: String,
    val name: String,
    val probability: Any,
    val rarity_icon: String,
    val rarity_name: String,
    val show_total_num: Int
):Serializable
