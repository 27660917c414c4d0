/*
 * Holds three ad identifier strings as an immutable data class with value equality.
 */
package com.example.common.bean

data class AdvertisingBean(
    val ad_index_id: String,
    val ad_my_id: String,
    val ad_video_id: String
)
