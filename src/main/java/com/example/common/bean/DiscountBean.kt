/*
 * A list of DiscountItemBean rows with count, limit, page, pages and status strings.
 */
package com.example.common.bean

data class DiscountBean(
    val count: Int,
    val limit: Int,
    val list: List<DiscountItemBean>,
    val page: Int,
    val pages: Int,
    val status: List<String>
)
