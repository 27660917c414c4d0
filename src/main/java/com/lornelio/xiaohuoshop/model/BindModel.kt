package com.lornelio.xiaohuoshop.model

/**
 * A row of the data-bound adapter demo (item_bind_model shows it).
 */
data class BindModel(
    val name: String,
    val number: Int
)
