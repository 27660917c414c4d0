/*
 * Holds a named entry; isSelect is mutable and starts false, id defaults to "0".
 */
package com.lornelio.xiaohuoshop.bean

data class MarketDialogBean(
    val name: String,
    var isSelect: Boolean = false,
    val id: String ="0")
