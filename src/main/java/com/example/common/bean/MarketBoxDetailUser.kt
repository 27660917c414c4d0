package com.example.common.bean

import java.io.Serializable

/**
 *description 盲盒用户对象
 */
data class MarketBoxDetailUser(
    val avatar: String,
    val id: Int,
    val mobile: String,
    val nickname: String,
    val url: String
) : Serializable
