/*
 * Carries payment data as nullable strings defaulting to null, plus wxpay, a nested
 * WxpayCollectionBean that PayUtils copies into a WeChat request.
 */
package com.example.common.pay

data class CashCollectionBean(
    val alipay_info: String? = null,
    val order_no: String? = null,
    val order_id: String? = null,
    val electric_id: String? = null,
    val result: String? = null,
    val alipay: String? = null,
    val abcpay: String? = null,
    val jdpay: String? = null,
    val msbankpay_data: String? = null,
    val wxpay: WxpayCollectionBean?= null
)
