/*
 * Runs the second step of a password reset: it shows the phone number the code was sent to,
 * requests the SMS code on open and on each tap of tvCode, and then opens "/app/sure/password"
 * with the code and phone. Each request first goes through SmsCodeUtil.authCode. Only when that
 * check reports success are its values sent, along with "resetpwd" and the phone, to the view
 * model, and the countdown started on tvCode. Moving on requires the agreement flag, toggled by
 * the icon, and a non-empty code.
 */
package com.lornelio.xiaohuoshop.activity.login

import android.graphics.Color
import android.text.method.LinkMovementMethod
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityForgetPasswordInputCodeBinding
import com.lornelio.xiaohuoshop.model.LoginModel
import com.example.common.ui.BaseActivity
import com.example.common.util.CCRouter
import com.example.common.util.IdentifyCodeTool
import com.example.common.util.SmsCodeUtil
import com.example.common.util.SpannableUtil
import com.hjq.toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/forget/next")
class ForgetPwdNextActivity : BaseActivity<ActivityForgetPasswordInputCodeBinding, LoginModel>(){
    var isAgrees = false
    /**
     * "0" is the fallback when the phone extra is missing, and that value is then used as is for
     * display and requests.
     */
    var phone = "0"
    override fun getLayoutId() = R.layout.activity_forget_password_input_code

    override fun getVM() = LoginModel()

    override fun initView() {
        intent?.let {
            phone = it.getStringExtra("phone") ?: "0"
        }
        binding.tvPhone.text = "已发送至+86 $phone"

        // This runs at once in initView, so a code is requested without a tap once the check
        // succeeds.
        SmsCodeUtil.authCode(this){ success, values ->
            if (success){
                viewModel.getSmsCode("resetpwd",phone.trim(), values)
                IdentifyCodeTool.startTime2(binding.tvCode)
            }
        }

        binding.apply {
            tvAgreement.text = SpannableUtil.loginSpan(tvAgreement)
            tvAgreement.highlightColor = Color.TRANSPARENT
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            tvCode.setOnClickListener {
                // Resending requests a new code and restarts the countdown.
                SmsCodeUtil.authCode(this@ForgetPwdNextActivity){ success, values ->
                    if (success){
                        viewModel.getSmsCode("resetpwd",phone.trim(), values)
                        IdentifyCodeTool.startTime2(binding.tvCode)
                    }
                }
            }
            btnNext.setOnClickListener {
                if (!isAgrees) {
                    ToastUtils.show("请勾选用户协议")
                    return@setOnClickListener
                }
                // Only emptiness is checked here; the code is trimmed only when it is put into the
                // navigation map.
                if (etCode.text.isNullOrEmpty()){
                    ToastUtils.show("请输入验证码")
                    return@setOnClickListener
                }

                // The captcha is trimmed but the phone is passed exactly as received.
                CCRouter.navigate("/app/sure/password",
                    hashMapOf("captcha" to etCode.text.toString().trim(),
                    "phone" to phone))
            }
            // This is the same toggle as on the previous screen: the icon changes first and then
            // the flag flips.
            imgAgree.setOnClickListener {
                if (isAgrees) {
                    binding.imgAgree.setImageResource(R.mipmap.icon_agress_d)
                } else {
                    binding.imgAgree.setImageResource(R.mipmap.icon_agress_s)
                }
                isAgrees = !isAgrees
            }
        }
    }
}
