/*
 * Holds one page of AfficheItemBean entries with paging counts and type strings.
 */
package com.lornelio.xiaohuoshop.bean

data class AfficheBean(
    val count: Int,
    val limit: Int,
    val list: List<AfficheItemBean>,
    val page: Int,
    val pages: Int,
    val types: List<String>
)
