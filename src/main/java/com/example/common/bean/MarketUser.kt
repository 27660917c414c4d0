/*
 * Serializable value holding a market user's avatar, id and nickname as strings.
 */
package com.example.common.bean

import java.io.Serializable

data class MarketUser(
    val avatar: String,
    val id: String,
    val nickname: String
) : Serializable
