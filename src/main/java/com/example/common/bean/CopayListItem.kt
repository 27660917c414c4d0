/*
 * Immutable item of img, link and name; equality compares all three.
 */
package com.example.common.bean

data class CopayListItem(
    val img: String,
    val link: String,
    val name: String
)
