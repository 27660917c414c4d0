package com.example.common.bean

/**
 * FileName: ActivitySelectDataBean
 */
data class ActivitySelectDataBean(
    val content: String,
    val createtime: Long,
    val end_time: Long,
    val end_time_text: String,
    val id: Int,
    val invite_type: Int,
    val invite_type_text: String,
    val link_page: String,
    val list_image: String,
    val main_image: String,
    val name: String,
    val price_type: Int,
    val price_type_text: String,
    val show_switch: Int,
    val start_time: Long,
    val start_time_text: String,
    val status: Int,
    val status_text: String,
    val types: Int,
    val types_text: String,
    val updatetime: Long,
    val weigh: Int
)
