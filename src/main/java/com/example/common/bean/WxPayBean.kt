/*
 * Wraps a single PayResponse so it travels as one value.
 */
package com.example.common.bean

data class WxPayBean(
    val pay_response: PayResponse
)
