/*
 * Publisher value held by a product; serializing it also serializes its nested user.
 */
package com.example.common.bean

import java.io.Serializable

data class MarketCollectionPublisher(
    val company_logo: String,
    val name: String,
    val user: MarketUser
):Serializable
