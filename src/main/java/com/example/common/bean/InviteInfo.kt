/*
 * Groups a list of InviteListBean entries with four integer paging fields.
 */
package com.example.common.bean

data class InviteInfo(
    val count: Int,
    val limit: Int,
    val list: List<InviteListBean>,
    val page: Int,
    val pages: Int
)
