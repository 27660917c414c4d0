package com.example.view.wechat

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxUtils {
    /**
     * Opens the customer-service chat (corpId's WeChat Work account at url) in WeChat; nothing
     * happens when WeChat is not installed.
     */
    fun openCustom(context: Context, appId: String, corpId: String, url: String) {
        val api = WXAPIFactory.createWXAPI(context, appId)
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = corpId
        req.url = url
        // This only hands the request to WeChat. Nothing here waits for or reports whether the
        // chat opened.
        api.sendReq(req)
    }
}
