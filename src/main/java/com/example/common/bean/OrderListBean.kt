/*
 * Carries one page of order list items with paging counts and status names.
 */
package com.example.common.bean

data class OrderListBean(
    val count: Int,
    val limit: Int,
    val list: List<OrderListItemBean>,
    val page: Int,
    val pages: Int,
    val status: List<String>
)
