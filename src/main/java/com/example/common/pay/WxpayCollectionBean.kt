/*
 * Holds the nullable WeChat payment fields that toWXPay copies one-to-one into a PayReq.
 */
package com.example.common.pay

data class WxpayCollectionBean(
    var appid: String?=null,
    val partnerid: String?=null,
    val prepayid: String?=null,
    val packageValue: String?=null,
    val noncestr: String?=null,
    val timestamp: String?=null,
    val sign: String?=null
)
