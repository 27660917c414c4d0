/*
 * Drives a password reset screen. initView fills the phone and code fields from the launching
 * Intent's "phone" and "captcha" extras, and the confirm button passes the trimmed code, phone and
 * both passwords to LoginModel.resetPassword. The code button asks the model for an SMS code and
 * starts a countdown on that same button. observeViewModel watches isResetSuccess: the panel
 * appears for any posted value, and only on true is it hidden and the activity finished 1.5
 * seconds later. The eye icons toggle masking for each field, and the agreement icon flips a local
 * flag.
 */
package com.lornelio.xiaohuoshop.activity.login

import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityResetPasswordBinding
import com.lornelio.xiaohuoshop.model.LoginModel
import com.example.common.base.BackgroundTasks
import com.example.common.ext.observe
import com.example.common.ui.BaseActivity
import com.example.common.util.IdentifyCodeTool
import com.example.common.util.SpannableUtil
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/sure/password")
class ResetPasswordActivity : BaseActivity<ActivityResetPasswordBinding, LoginModel>() {
    var isAgrees = false
    /**
     * Starts true, so the first tap on imgPwd switches etPwd to masked input with the closed icon,
     * and the next tap reveals it again. isOpenSurePwd behaves the same way for the confirmation
     * field.
     */
    var isOpenPwd = true
    var isOpenSurePwd = true
    override fun observeViewModel() {
        observe(viewModel.isResetSuccess) {
            // Only a reset the server accepted is posted (a refusal is toasted); the dialog shows,
            // then hides and the screen finishes.
            binding.llDialog.visibility = View.VISIBLE
            if (it) {
                // Waits 1500 ms so the panel stays on screen before it is hidden and finish()
                // closes the screen. On false the panel stays visible and the activity remains
                // open.
                BackgroundTasks.getInstance.postDelayed({
                    binding.llDialog.visibility = View.GONE
                    finish()
                }, 1500L)

            }
        }
    }

    override fun getVM(): LoginModel = LoginModel()


    override fun initView() {
        // getStringExtra returns null when an extra is absent, and setText then leaves the field
        // empty.
        binding.etAccount.setText(intent.getStringExtra("phone"))
        binding.etCode.setText(intent.getStringExtra("captcha"))
        binding.btnSure.setOnClickListener {
            // Passes the code first, then the phone, the new password and the confirmation.
            viewModel.resetPassword(
                binding.etCode.text.toString().trim(),
                binding.etAccount.text.toString().trim(),
                binding.etPwd.text.toString().trim(),
                binding.etSurePwd.text.toString().trim()
            )
        }
        binding.btnCode.setOnClickListener {
            // Requests a code for the phone currently typed, then starts the countdown on btnCode
            // without waiting for the request's result.
            viewModel.getSmsForgetCode(binding.etAccount.text.toString().trim())
            IdentifyCodeTool.startTime2(binding.btnCode)
        }

        binding.tvAgreement.text = SpannableUtil.loginSpan(binding.tvAgreement)
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod makes the agreement spans clickable, and the transparent highlight
        // hides the tap flash.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.imgPwd.setOnClickListener {
            if (isOpenPwd) {
                isOpenPwd = !isOpenPwd
                binding.etPwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imgPwd.setImageResource(R.mipmap.icon_pwd_close)
            } else {
                isOpenPwd = !isOpenPwd
                binding.etPwd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imgPwd.setImageResource(R.mipmap.icon_pwd_open)
            }
        }
        binding.imgSurePwd.setOnClickListener {
            if (isOpenSurePwd) {
                isOpenSurePwd = !isOpenSurePwd
                binding.etSurePwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imgSurePwd.setImageResource(R.mipmap.icon_pwd_close)
            } else {
                isOpenSurePwd = !isOpenSurePwd
                binding.etSurePwd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imgSurePwd.setImageResource(R.mipmap.icon_pwd_open)
            }
        }
        binding.imgAgree.setOnClickListener {
            if (isAgrees) {
                binding.imgAgree.setImageResource(R.mipmap.icon_agress_d)
            } else {
                binding.imgAgree.setImageResource(R.mipmap.icon_agress_s)
            }
            // The flag is flipped after the icon is chosen, so a false flag shows icon_agress_s
            // and then becomes true.
            isAgrees = !isAgrees
        }


    }

    override fun getLayoutId(): Int = R.layout.activity_reset_password
}
