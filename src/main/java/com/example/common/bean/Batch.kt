/*
 * Holds one batch record as a Serializable data class and derives a time value from its start_time
 * via DateUtil.getTimeDifference.
 */
package com.example.common.bean

import com.example.common.util.DateUtil
import java.io.Serializable

data class Batch(
    val collection_id: Int,
    val createtime: Int,
    val draw_time: String,
    val draw_user_num: Int,
    val end_time: Long,
    val fictitious_stock: Int,
    val front_display: Int,
    val has_num: Int,
    val id: String,
    val open_draw: Int,
    val riority_status: Int,
    val riority_time: Int,
    val sale_total_num: Int,
    val sign_up_end_time: String,
    val sign_up_start_time: String,
    val sign_up_user_num: Int,
    val start_time: Long,
    val title: String,
    val total_num: Int,
    val updatetime: Int,
    val weigh: Int,
    val zuzao_id: Int
):Serializable{
    /**
     * Has no backing field, so it is recomputed from start_time on each read, is not
     * Java-serialized, and is left out of equals, hashCode, copy and toString.
     */
    val time:Long
        get() = DateUtil.getTimeDifference(start_time)
}
