/*
 * Pairs wallet account details with a flag for open status.
 */
package com.example.common.bean

data class HuifuWallet(
    val info: HuifuWalletInfo,
    val openstatus: Boolean
)
