/*
 * Pairs a url with a title for one displayed item.
 */
package com.lornelio.xiaohuoshop.bean

data class MainShowBean(
    val url: String,
    val title: String,
)
