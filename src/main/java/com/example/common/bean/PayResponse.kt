package com.example.common.bean

/**
 * A WeChat Pay prepay order as the server gives it for an unpaid order; PayUtils hands it to
 * WeChat.
 */
data class PayResponse(
    val appid: String?,
    val partnerid: String?,
    val prepayid: String?,
    val noncestr: String?,
    val timestamp: String?,
    val sign: String?
)
