/*
 * One page of video items, with the paging counters count, limit, page and pages.
 */
package com.example.common.bean

data class VideoBean(
    val count: Int,
    val limit: Int,
    val list: List<VideoItemBean>,
    val page: Int,
    val pages: Int
)
