/*
 * Serializable publisher with a logo and a name; the user list elements must be serializable at
 * runtime.
 */
package com.example.common.bean

import java.io.Serializable

data class MarketBoxDetailPublisher(
    val company_logo: String,
    val name: String,
    val user: List<Any>
):Serializable
