/*
 * Holds one video record; every field is read-only except likes and is_like, which can change in
 * place.
 */
package com.example.common.bean

/**
 * Mutating likes or is_like changes this object's equals and hashCode results.
 */
data class VideoItemBean(
    val category_names: String,
    val cover_id: Int,
    val cover_url: String,
    val create_time: String,
    val description: String,
    val file_id: Int,
    val file_url: String,
    val hits: String,
    val is_disable: Int,
    val is_hot: Int,
    val is_rec: Int,
    val is_top: Int,
    var likes: Int,
    val name: String,
    val sort: Int,
    val tag_names: String,
    val think_count: Int,
    val update_time: String,
    val video_id: String,
    var is_like: Boolean
)
