/*
 * Carries payment fields as plain strings, including the amount, order data, response code and
 * description, plus two URL fields, pay_url and url.
 */
package com.example.common.bean

data class PayInfo(
    val biz_product_id: String,
    val extension: String,
    val mer_cust_id: String,
    val mer_priv: String,
    val order_date: String,
    val order_id: String,
    val pay_url: String,
    val resp_code: String,
    val resp_desc: String,
    val sys_id: String,
    val trans_amt: String,
    val uuid: String,
    val version: String,

    val url: String
)
