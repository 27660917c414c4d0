/*
 * Receives a WeChat pay result, hands it on through PayListenerUtils as success, cancel or error,
 * and then closes. Both onCreate and onNewIntent feed the intent to the IWXAPI, which calls onResp
 * for a response; onReq ignores requests.
 */
package com.lornelio.xiaohuoshop.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.example.common.pay.PayListenerUtils
import com.example.common.pay.PayUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat starts this activity (by its fixed name) with the result of a pay request; the result goes
 * to the screens waiting in PayListenerUtils.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The API must exist before handleIntent. onNewIntent reuses this instance, so it depends
        // on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, PayUtils.WXKey)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // setIntent is called first so that later getIntent calls see this result rather than the
        // one the activity started with.
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        val payListener = PayListenerUtils.getInstance(this)
        // Only ERR_OK counts as success and only ERR_USER_CANCEL as cancel; every other code,
        // including an unknown one, is reported as an error.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> payListener.addSuccess()
            BaseResp.ErrCode.ERR_USER_CANCEL -> payListener.addCancel()
            else -> payListener.addError()
        }
        // The activity finishes after every response, whatever the code, so it never stays on
        // screen.
        finish()
    }
}
