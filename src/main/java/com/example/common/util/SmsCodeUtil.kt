/*
 * Runs a one-shot captcha challenge and reports the outcome to the caller's callback: true with
 * the validation token on success, or false with the error message on failure. A new configuration
 * is built and the shared Captcha instance is re-initialised on every call, and then validate
 * opens the challenge.
 */
package com.example.common.util

import android.content.Context
import com.hjq.toast.ToastUtils
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

class SmsCodeUtil {

    companion object {
        fun authCode(context: Context,action: (Boolean,String) -> Unit ) {
            val configuration: CaptchaConfiguration = CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .listener(object : CaptchaListener {
                override fun onCaptchaShow() {}
                override fun onValidate(
                    result: String,
                    validate: String,
                    message: String
                ) {
                    // An empty validate string means the challenge did not pass, and no callback
                    // fires in that case.
                    if (validate.isNotEmpty()) {
                action(true,validate)

                    }
                }

                override fun onError(code: Int, message: String) {
                    // The callback runs before the toast is shown.
                    action(false,message)
                    ToastUtils.show("验证失败，请重新验证")

                }

                // Closing the dialog does not invoke action, so the caller gets no result.
                override fun onClose(closeType: Captcha.CloseType?) {}
            }).build(context)
            val mCaptcha = Captcha.getInstance().init(configuration)
            mCaptcha.validate()
        }
    }
}
