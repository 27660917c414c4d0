/*
 * Immutable record of pay response fields, with the redirect URL held both directly and inside
 * Info.
 */
package com.example.common.bean

data class HuifuPayBean(
    val acct_id: String,
    val biz_product_id: String,
    val extension: String,
    val info: Info,
    val mer_cust_id: String,
    val mer_priv: String,
    val redirect_url: String,
    val resp_code: String,
    val resp_desc: String,
    val sys_id: String,
    val user_cust_id: String
)
