/*
 * Holds one collection item's detail record: price, sale counts, release time, images, and nested
 * batch, issuer, publisher and series records, marked Serializable for Java serialization.
 */
package com.example.common.bean

import java.io.Serializable

/**
 * Only purchasing_num and current_num are var and can change after construction. Generated equals,
 * hashCode and copy cover every constructor property. Backticks are needed because Kotlin names
 * cannot begin with a digit.
 */
data class CollectionDetailBean(
    val `3d_url`: String,
    val `3d_url_type`: String,
    val ant_chain: Any,
    val batch: Batch,
    val batch_list: List<BatchX>,
    val buy_num: Int,
    val buyneed: String,
    val creator_id: Int,
    val face_status: Int,
    val flux: String,
    val id: String,
    val imageinfo: Imageinfo,
    val introduce_image: String,
    val is_like: Int,
    val is_sub: Boolean,
    val issuer: Issuer,
    val issuer_id: Int,
    val listimg: String,
    val main_image: String,
    val name: String,
    val price: String,
    val publisher: Publisher,
    val purchase_information: String,
    var purchasing_num: Int,
    val release_time: Long,
    val release_time_date_text: String,
    val release_time_text: Int,
    val sale_status_text: Int,
    val sale_total_num: Int,
    val series: Series,
    val series_id: Int,
    val soldout: Int,
    val total_num: String,
    val key: String,
    val batch_pay: Int,
    val batch_pay_num: Int,
    val max_price: String,
    var current_num: Int
) : Serializable {
}
