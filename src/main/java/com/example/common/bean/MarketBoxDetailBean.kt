/*
 * Carries the full record of one market box sale, with its price, fees, income and the buyer and
 * seller ids.
 */
package com.example.common.bean

import java.io.Serializable

/**
 * Prices, rates and income are held as strings rather than numbers, sale_time is typed Any, and
 * the class implements Serializable so it can be written with Java serialization.
 */
data class MarketBoxDetailBean(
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
	val product: MarketBoxDetailProduct,
	val real_income: String,
	val sale_time: Any,
	val sale_user_collection_id: Int,
	val sale_user_id: Int,
	val series_id: Int,
	val series_name: String,
	val status: Int,
	val updatetime: Int,
	val user: MarketBoxDetailUser,
	val user_collection: MarketBoxDetailUserCollection
) : Serializable
