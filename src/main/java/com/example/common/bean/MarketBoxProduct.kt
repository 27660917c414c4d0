/*
 * Holds product details; price is a String, and the class isn't Serializable.
 */
package com.example.common.bean

data class MarketBoxProduct(
    val id: Int,
    val issuer_id: Int,
    val listimg: String,
    val main_image: String,
    val name: String,
    val price: String,
    val total_num: Int
)
