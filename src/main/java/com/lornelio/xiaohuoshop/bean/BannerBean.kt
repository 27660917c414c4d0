/*
 * Holds one page of BannerItemBean entries with count, limit, page and pages values.
 */
package com.lornelio.xiaohuoshop.bean

data class BannerBean(
    val count: Int,
    val limit: Int,
    val list: List<BannerItemBean>,
    val page: Int,
    val pages: Int
)
