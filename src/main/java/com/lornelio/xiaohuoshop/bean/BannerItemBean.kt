/*
 * Describes one carousel entry together with its file's metadata.
 */
package com.lornelio.xiaohuoshop.bean

data class BannerItemBean(
    val carousel_id: Int,
    val create_time: String,
    val desc: String,
    val file_ext: String,
    val file_id: Int,
    val file_name: String,
    val file_type: String,
    val file_type_name: String,
    val file_url: String,
    val is_disable: Int,
    val link: String?,
    val position: String,
    val sort: Int,
    val title: String,
    val unique: String,
    val update_time: String
)
