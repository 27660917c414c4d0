/*
 * Same string fields as HuifuPayBean minus its nested Info; all are required and non-null.
 */
package com.example.common.bean

data class HuifuWalletInfo(
    val acct_id: String,
    val biz_product_id: String,
    val extension: String,
    val mer_cust_id: String,
    val mer_priv: String,
    val redirect_url: String,
    val resp_code: String,
    val resp_desc: String,
    val sys_id: String,
    val user_cust_id: String
)
