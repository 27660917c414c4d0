/*
 * Holds one sale listing's fields as an immutable data class. It adds two derived helpers: one
 * turns release_time into a time value, and the other checks whether any stock is left.
 */
package com.example.common.bean

import com.example.common.util.DateUtil

data class SellCollectionListBean(
    val batch: Batch,
    val batch_id: String,
    val createtime: Int,
    val end_time: Long,
    val fictitious_stock: Int,
    val goods_type: String,
    val id: String,
    val issuer_id: String,
    val listimg: String,
    val main_image: String,
    val name: String,
    val open_draw: Int,
    val price: String,
    val publisher: Publisher,
    val release_date_time_text: String,
    val release_time: Long,
    val release_time_date_text: String,
    val release_time_text: Int,
    val sale_status_text: Int,
    val soldout: Int,
    val total_num: Int,
    val total_num_batch: Int,
    val type: String,
    val has_num: Int,
    val sale_total_num: Int,
) {

    /**
     * Passes release_time to DateUtil.getTimeDifference and returns that result unchanged.
     */
    fun getTime(): Long {
        return DateUtil.getTimeDifference(release_time)
    }

    fun getBoxHasNum(): Boolean {
        // Remaining stock is total_num minus sale_total_num. For example, 100 and 97 leave 3, so
        // the result is true. 100 and 100 give false, as does any case where more were sold than
        // the total.
        return total_num - sale_total_num > 0
    }
}
