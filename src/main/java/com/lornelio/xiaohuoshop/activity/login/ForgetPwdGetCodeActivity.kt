/*
 * Runs the first step of a password reset: it checks that the agreement box is ticked and the
 * phone number is valid, then opens the code-entry screen with that number. The agreement icon's
 * click handler toggles isAgrees, and the get-code button reads it. Because the flag starts false,
 * the user must tap the icon before going on.
 */
package com.lornelio.xiaohuoshop.activity.login

import android.graphics.Color
import android.text.method.LinkMovementMethod
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityForgetPasswordGetCodeBinding
import com.lornelio.xiaohuoshop.model.LoginModel
import com.example.common.ui.BaseActivity
import com.example.common.util.CCRouter
import com.example.common.util.SpannableUtil
import com.example.common.util.StringUtil
import com.hjq.toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/forget/get_code")
class ForgetPwdGetCodeActivity :BaseActivity<ActivityForgetPasswordGetCodeBinding, LoginModel>(){
    /**
     * The icon is swapped before the flag flips: while false, a tap shows icon_agress_s and then
     * sets the flag to true.
     */
    var isAgrees = false

    override fun getLayoutId() = R.layout.activity_forget_password_get_code

    override fun getVM() = LoginModel()

    override fun initView() {
        binding.apply {
            btnGetCode.setOnClickListener {
                if (!isAgrees) {
                    ToastUtils.show("请勾选用户协议")
                    return@setOnClickListener
                }
                // The number is trimmed before validation, and the same trimmed value is passed
                // on.
                if (!StringUtil.isMobile(etPhone.text.toString().trim())){
                    ToastUtils.show("请输入正确手机号")
                    return@setOnClickListener
                }
                // This screen sends no SMS itself; the next screen requests the code when it
                // opens.
                CCRouter.navigate("/app/forget/next",
                    hashMapOf("phone" to  etPhone.text.toString().trim())
                    )
            }
            tvAgreement.text = SpannableUtil.loginSpan(tvAgreement)
            // A transparent highlight keeps link taps from flashing a background colour, and
            // LinkMovementMethod lets the agreement's clickable spans respond to taps.
            tvAgreement.highlightColor = Color.TRANSPARENT
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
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
