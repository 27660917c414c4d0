/*
 * Serializable blind-box detail that nests MarketBoxDetailCollection records, BoxItemBean entries
 * and a MarketBoxDetailPublisher; Java serialization succeeds only if BoxItemBean and the runtime
 * values in Any fields are serializable too.
 */
package com.example.common.bean

import java.io.Serializable

/**
 * The backticks are required because Kotlin identifiers cannot start with a digit; not_open_num
 * and total_num are Strings, unlike the Int counts.
 */
data class MarketBoxDetailProduct(
    val `3d_url`: String,
    val `3d_url_type`: String,
    val collection: List<MarketBoxDetailCollection>,
    val collectionlist: List<BoxItemBean>,
    val id: String,
    val imageinfo: List<Any>,
    val introduce_image: String,
    val is_like: Int,
    val issuer: Any,
    val issuer_id: Int,
    val listimg: String,
    val main_image: String,
    val name: String,
    val not_open_num: String,
    val price: String,
    val publisher: MarketBoxDetailPublisher,
    val purchase_information: String,
    val release_time: Int,
    val sale_total_num: Int,
    val total_num: String
):Serializable
