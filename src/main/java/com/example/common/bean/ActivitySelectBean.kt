package com.example.common.bean

/**
 * FileName: ActivitySelectBean
 */
data class ActivitySelectBean(
    val current_page: Int,
    val `data`: List<ActivitySelectDataBean>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
