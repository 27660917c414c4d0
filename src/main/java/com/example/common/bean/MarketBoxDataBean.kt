/*
 * One listing entry that ties a price and status to its product and user collection.
 */
package com.example.common.bean

data class MarketBoxDataBean(
	val goods_id: Int,
	val goods_type: Int,
	val id: String,
	val pay_text: Int,
	val price: String,
	val product: MarketBoxProduct,
	val sale_user_collection_id: Int,
	val series_id: Int,
	val status: Int,
	val user_collection: UserCollection
)
