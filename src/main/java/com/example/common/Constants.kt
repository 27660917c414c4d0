/*
 * Holds app-wide settings in one companion object, so every caller in the process shares the same
 * copy. Fixed keys, response codes and request codes are vals. Positions, hosts, formats and
 * permission lists are vars that any code can reassign at runtime. BASE_H5 is built from BASE_URL
 * when the companion is first initialized, so the system property must be set before then.
 */
package com.example.common

import com.example.common.ext.Prefs
import java.text.DecimalFormat
import java.text.NumberFormat

class Constants {
    companion object {

        /**
         * These three positions start at 0 and are shared mutable state, so a value written by one
         * screen is what the next reader sees.
         */
        var mPopupPosition = 0
        var mPopupPositionInSeachCommon = 0
        var mPopupPositionInSeachPreSale =0
        var isDeBug = true
        /**
         * Read once at initialization; if "shop.base.url" is unset, the literal default is used.
         */
        val BASE_URL: String = System.getProperty("shop.base.url", "https://app.shop.example")
        val BASE_H5 = "$BASE_URL/h5/#"
        val BASE_IMG = "https://cache.shop.example"
        val app = "digita"
        const val USERINFO = "USERINFO"
        const val TOKEN = "TOKEN"
        const val CONFIG = "CONFIG"
        const val AGREEMENT = "AGREEMENT"
        const val HTTP_DNS_ACCOUNT_ID = "YOUR_HTTP_DNS_ACCOUNT_ID"
        const val LIVE_EXTRA_INFO = "alilivesdk-demo-user-unkonwn"
        val LOCALE_LANGUAGE: String = "locale_language"
        /**
         * Codes are Strings, so compare them against "200", not the number 200.
         */
        val SUCCESS_CODE = "200"
        val NO_BALANCE = "1003"
        val NO_LOGIN = "403"
        val whiteStyle = "white"
        val darkleyStyle = "darkly"
        val LINE_CHANNEL_ID = "YOUR_LINE_CHANNEL_ID"
        /**
         * These request codes (1000, 1001, and 100 below) must stay distinct so result callbacks
         * can tell them apart.
         */
        val LINE_REQUEST_ID = 1000
        val GOOGLE_REQUEST_ID = 1001
        const val APP_ID = "YOUR_WX_APP_ID"

        val DIALOG_IN_TIME = 400L
        var isShowHistory = true
        var wxAppId = "YOUR_WX_APP_ID"
        var webUrl = "https://m.shop.example:8066"
        var shareTitle = "下载示例商城APP购物，有惊喜"
        val bugly_id = "YOUR_BUGLY_APP_ID"
        /**
         * Both start at -1, which is outside any zero-based index.
         */
        var discount_position = -1
        var special_detail_address_position = -1
        val speechAppId = "YOUR_SPEECH_APP_ID"
        /**
         * hh is the 12-hour field, so 14:05:09 formats as 02:05:09.
         */
        var timeFormat = "yyyy-MM-dd hh:mm:ss"
        /**
         * HH is the 24-hour field; XXX prints the offset as +08:00, or Z for UTC.
         */
        var ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        var publicKey =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqcKXN9SC3qEpr5NKCPfzPRUX7nbH9KCQL44TZTxNcP4bsJCDbaP+wlJqr8ZbSXZI6EX6CAwnSVMYD65AKPRfVP+/cK3Ga7xuhfPTmXmMZVfLODpAfEGfjH1+aY308j8RERmgpPCxOfCzq67Yp9sGP7Tgf0IOTBPj3aOtbUEKIflMdVXKWOi6LqR+6LOTgcX9ByJVsuSgyNq62As/33h7pMXYxfSO0rYboloKjgV1pR/yiv6WfYca6MJDtn+kN8JMLtFDK3qgKjiz/f35OQ12IKnckNWLqGsb8sEx4YzycFG+PNY3GvQKWmzlEb+5l939wd7KvOOxCEf3ogoS4m+XOwIDAQAB"
        var deviceModel = "Android"

        /**
         * Overwrites the entries under both keys through Prefs rather than removing them.
         */
        fun cleanUserInfo() {
            Prefs.putString(TOKEN, "")
            Prefs.putString(USERINFO, "")
        }
        var cameraPermissions: MutableList<String> = mutableListOf("android.permission.CAMERA")
        var writeStoragePermissions: MutableList<String> = mutableListOf("android.permission.WRITE_EXTERNAL_STORAGE")
        var audioPermissions: MutableList<String> = mutableListOf("android.permission.RECORD_AUDIO")
        val WRITE_PERMISSION_REQ_CODE = 100

        val publicKey2 =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCLLhYAtnOZShBf9efbT6CWEvEccy9xseby22uLAKhGQPr1ARgfgFCN4jTToYePA+D2FUQJXVo4dT5E/SMkHjBP3B28/XxY2h8n8Zia+XKFYea4wNxA3OLsuwy2RQ65MQF4UCY2U7uToB+u4G3kRGqlPMKvnVTyH3gdiNBHkv5uGQIDAQAB"
        /**
         * Keeps at most two fraction digits and drops trailing zeros: 3.14159 gives "3.14" and 5.0
         * gives "5". DecimalFormat is not synchronized, and this instance is shared.
         */
        val df: NumberFormat = DecimalFormat("#.##")

        var IM_SERVER_HOST = "203.0.113.10"
        var IM_SERVER_PORT = 30002
        var sender = ""

        var mServerIp=""
        var mAppPort=""
    }
}
