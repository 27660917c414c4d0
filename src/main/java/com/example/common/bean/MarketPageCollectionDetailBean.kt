/*
 * Holds one market collection order record: ids, timestamps, price and service-fee values kept as
 * strings, and nested product, user and user collection objects, all made Serializable together.
 */
package com.example.common.bean

import java.io.Serializable

/**
 * Java serialization writes every nested field, so UserX, MarketCollectionProduct,
 * MarketCollectionUser and whatever object sale_time holds must also be Serializable, or writing
 * throws NotSerializableException.
 */
data class MarketPageCollectionDetailBean(
    val buy_user_id: Int,
    val buy_version: Int,
    val createtime: Int,
    val creator_service_price: String,
    val deleted: Int,
    val goods_cover_image: String,
    val goods_id: Int,
    val goods_name: String,
    val goods_type: Int,
    val id: String,
    val income_type: String,
    val order_sn: String,
    val pay_platform_service_rate: String,
    val pay_text: Int,
    val platform_service_price: String,
    val price: String,
    val product: MarketCollectionProduct,
    val real_income: String,
    val sale_time: Any,
    val sale_user_collection_id: Int,
    val sale_user_id: Int,
    val series_id: Int,
    val series_name: String,
    val status: Int,
    val updatetime: Int,
    val user: UserX,
    val user_collection: MarketCollectionUser
) : Serializable
