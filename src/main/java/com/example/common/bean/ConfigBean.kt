package com.example.common.bean

import com.google.gson.Gson
import com.king.zxing.util.LogUtils

data class ConfigBean(
    val aboutus: String,
    val appBigLogo: String,
    val appLogo: String,
    val appName: String,
    val app_version: String,
    val batchBuy_check: String,
    val cancellation: String,
    val certification: String,
    val consignment_sales: String,
    val copyright: String,
    val default_pay_type: String,
    val fastOrder_check: String,
    val h5_domain: String,
    val h5_invite_url: String,
    val ipa: String,
    val isAgreement: String,
    val normal_check: String,
    val pay_audit: String,
    val pay_time_limit: String,
    val puzzleCaptcha: String,
    val resell_collection: String,
    val service_image: String,
    val service_mobile: String,
    val strategy: String,
    val synthetic_check: String,
    val transfer_collection: String
) {
    fun getCopyRight():String{
        LogUtils.e("str = $copyright")
        // Drops every backslash so escaped JSON parses: for example, {\"img\":\"a\"} becomes
        // {"img":"a"}.
        var str = copyright.replace("\\","")
        LogUtils.e("str = $str")
        val copayList: CopayList = Gson().fromJson<CopayList>(str, CopayList::class.java)
        // If the parsed list is empty, get(0) throws.
        return copayList.get(0).img
    }
}
