/*
 * Holds one entry's text fields and a numeric type with its name; no field is nullable.
 */
package com.lornelio.xiaohuoshop.bean

data class AfficheItemBean(
    val create_time: String,
    val intro: String,
    val notice_id: String,
    val title: String,
    val title_color: String,
    val type: Int,
    val type_name: String,
    val content: String
)
