package com.lornelio.xiaohuoshop.bean

/**
 * A row of the demo lists: a name and a number (item_test shows both).
 */
data class TestBean(
    val name: String,
    val num: Int
)
