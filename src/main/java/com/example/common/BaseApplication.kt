package com.example.common

import android.app.Application
import android.content.Context
import com.example.common.util.CCRouter
import com.example.common.util.KsstoreSp
import com.example.common.util.MMKVHelper
import com.hjq.toast.ToastUtils
import com.norrinix.loader.ReaperAdSDK

/**
 * The application: keeps the context behind getContext() and opens the key-value store. Once the
 * user has agreed to the privacy terms (on an earlier run), it starts what SplashDialog's accept
 * starts, since SplashActivity does that only on the first agreement.
 */
open class BaseApplication : Application() {

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun getContext(): Context = context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        MMKVHelper.init(this)
        if (KsstoreSp.isAgreement()) {
            ReaperAdSDK.init(this, "YOUR_APP_ID", "YOUR_APP_KEY")
            CCRouter.init(this)
            ToastUtils.init(this)
        }
    }
}
