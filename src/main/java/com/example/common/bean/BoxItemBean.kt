/*
 * Immutable item record with id, image, name, probability and rarity fields, all Serializable.
 */
package com.example.common.bean

import java.io.Serializable

data class BoxItemBean(
    val id: Int,
    val listimg: String,
    val name: String,
    val probability: String,
    val rarity_icon: String,
    val rarity_name: String,
    val show_total_num: String
) : Serializable
