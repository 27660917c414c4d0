/*
 * Shows the splash screen for one second, then routes the user on. If the agreement flag is unset,
 * the user must first accept a dialog whose callback initializes several libraries and stores the
 * flag before routing. loginOrMain chooses the main or login route depending on whether a token is
 * stored.
 */
package com.lornelio.xiaohuoshop

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.lornelio.xiaohuoshop.databinding.ActivitySplashBinding
import com.lornelio.xiaohuoshop.dialog.SplashDialog
import com.lornelio.xiaohuoshop.model.LoginModel
import com.example.common.LogUtil
import com.example.common.base.ContextHolder
import com.example.common.ext.Prefs
import com.example.common.ui.BaseActivity
import com.example.common.util.CCRouter
import com.example.common.util.KsstoreSp
import com.norrinix.loader.ReaperAdSDK
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV

class SplashActivity : BaseActivity<ActivitySplashBinding, LoginModel>() {

    override fun getVM(): LoginModel {
        return LoginModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        Handler(Looper.getMainLooper()).postDelayed ({
            // A user who left within the delay is not taken anywhere.
            if (isFinishing || isDestroyed) return@postDelayed
            // The library initialization below runs only on this first-acceptance path.
            if (KsstoreSp.isAgreement()) {
                loginOrMain()
            } else {
                SplashDialog(this) {
                    LogUtil.e("同意授权")
                    ReaperAdSDK.init(applicationContext, "YOUR_APP_ID", "YOUR_APP_KEY")
                    CCRouter.init(this)
                    // Storing the flag makes later launches skip the dialog.
                    KsstoreSp.setIsAgreement(true)
                    MMKV.initialize(this)
                    ToastUtils.init(ContextHolder.getContext() as Application)
                    loginOrMain()
                }.show()
            }
        }, 1000)
    }

    /**
     * A null or empty token counts as logged out. In both cases the splash finishes, so back does
     * not return to it.
     */
    fun loginOrMain() {
        val token = Prefs.getString("TOKEN")
        if (!token.isNullOrEmpty()) {
            CCRouter.navigate("/app/home")
            finish()
        } else {
            CCRouter.navigate("/app/login")
            finish()
        }
    }
}
