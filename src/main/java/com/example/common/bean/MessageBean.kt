/*
 * One page of MessageBeanItem entries plus paging counters; unlike the market beans, it is not
 * Serializable.
 */
package com.example.common.bean

data class MessageBean(
    val count: Int,
    val limit: Int,
    val list: List<MessageBeanItem>,
    val page: Int,
    val pages: Int
)
