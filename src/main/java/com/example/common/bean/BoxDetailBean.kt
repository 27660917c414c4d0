/*
 * Holds the serializable detail of a box listing, such as its stock counts, price, schedule,
 * issuer, series and contained items, plus two helpers derived from those fields. getBoxHasNum
 * returns true only while total_num exceeds sale_total_num: 100 and 99 gives true, while 100 and
 * 100 gives false.
 */
package com.example.common.bean

import com.example.common.util.DateUtil
import java.io.Serializable

/**
 * Serializing an instance also writes every nested value, so those types must be serializable too.
 */
data class BoxDetailBean(
    val `3d_url`: String,
    val `3d_url_type`: String,
    val buy_num: Int,
    val collection: List<Collection>,
    val collectionlist: List<BoxItemBean>,
    val draw_time: String,
    val fictitious_stock: Int,
    val id: String,
    val imageinfo: Imageinfo,
    val introduce_image: String,
    val is_like: Int,
    val is_sub: Int,
    val issuer: Issuer,
    val issuer_id: Int,
    val listimg: String,
    val main_image: String,
    val name: String,
    val not_open_num: String,
    val open_draw: Int,
    val price: String,
    val purchase_information: String,
    val purchasing_num: Int,
    val release_time: Long,
    val release_time_date_text: String,
    val release_time_text: Int,
    val sale_status_text: Int,
    val sale_total_num: Int,
    val series: Series,
    val series_id: Int,
    val sign_up_end_time: String,
    val sign_up_start_time: String,
    val sign_up_user_num: Int,
    val soldout: Int,
    val total_num: Int,
    val video: Any,
    var current_num: Int,
) : Serializable {

    // Time remaining relative to the release time
    fun getTime(): Long {
        // release_time is passed unchanged, so its unit is whatever DateUtil.getTimeDifference
        // expects.
        return DateUtil.getTimeDifference(release_time)
    }

    // True while some boxes are still unsold
    fun getBoxHasNum() = total_num - sale_total_num > 0
}
