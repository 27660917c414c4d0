/*
 * Holds a market collection entry with a nested Product; Java serialization also needs Product to
 * be Serializable.
 */
package com.example.common.bean

import java.io.Serializable

data class MarketCollectionBean(
    val flux: String,
    val goods_type: String,
    val id: String,
    val is_out: Int,
    val listimg: String,
    val min_price: Double,
    val name: String,
    val new_time: Long,
    val product: Product,
    val reprice_limit: String,
    val total_num: String
):Serializable
