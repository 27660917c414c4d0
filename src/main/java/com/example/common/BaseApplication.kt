package com.example.common

import android.app.Application
import android.content.Context
import com.example.common.util.CCRouter
import com.example.common.util.KsstoreSp
import com.example.common.util.MMKVHelper
import com.hjq.toast.ToastUtils
import com.liulishuo.filedownloader.FileDownloader
import com.norrinix.loader.ReaperAdSDK

/**
 * The application: keeps the context behind getContext(), opens the key-value store and readies the
 * downloader (the app update's). Once the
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
        // This is set before anything else in onCreate so getContext() works for the calls below.
        // Being lateinit, reading it before this line throws.
        context = this
        MMKVHelper.init(this)
        FileDownloader.setup(this)
        // Without a stored agreement, the ad SDK, router and toasts stay uninitialised until
        // SplashDialog's accept starts them.
        if (KsstoreSp.isAgreement()) {
            ReaperAdSDK.init(this, "YOUR_APP_ID", "YOUR_APP_KEY")
            CCRouter.init(this)
            ToastUtils.init(this)
        }
    }
}
