/*
 * Drives a sign-up screen. initView wires the inputs and loads an image captcha through
 * LoginModel, and observeViewModel reacts to what the model publishes later. The register button
 * sends the trimmed field texts together with the latest captcha id, which arrives through the
 * captchaId observer and is kept in mCaptchaId. Depending on which LiveData the model posts, the
 * screen goes either to the invite page or, after storing the token, to the home page. The eye
 * icons and the agreement icon only flip local flags and images.
 */
package com.lornelio.xiaohuoshop.activity.login

import android.content.Intent
import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod

import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityRegisterBinding
import com.lornelio.xiaohuoshop.model.LoginModel
import com.example.common.ext.Prefs
import com.example.common.ext.observe
import com.example.common.ui.BaseActivity
import com.example.common.util.CCRouter
import com.example.common.util.SpannableUtil
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/register")
class RegisterActivity : BaseActivity<ActivityRegisterBinding, LoginModel>() {

    /**
     * Tracks whether the first password field shows plain text. It starts false, so the first tap
     * reveals the password.
     */
    private var isOpenPwd = false
    var isOpenSurePwd = false
    var isAgrees = false
    /**
     * Stays empty until the model posts a captcha id. The register button sends whatever value is
     * held at the moment of the click.
     */
    var mCaptchaId=""
    override fun observeViewModel() {

        observe(viewModel.liveData){
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so pressing back does not
            // return to this screen.
            CCRouter.navigate(
                "/app/mine/invite",
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
        observe(viewModel.captchaId) {
            // A null id is ignored, and the previous id is kept.
            if (it != null) {
                mCaptchaId=it
            }
        }
        //注册并登录成功
        observe(viewModel.loginData) {
            // The token is saved before navigating, so it is already stored when the home route
            // opens. CLEAR_TOP removes activities sitting above an existing home instance.
            Prefs.putString("TOKEN", it.ApiToken)
            // 直接成功跳转
            CCRouter.navigate(
                "/app/home",
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
    }

    override fun getVM(): LoginModel = LoginModel()
    override fun initView() {
        setStatusBarColor(R.color.color_FFFFFF)
        viewModel.getImageCode(this, binding.imgCode)
        binding.tvAgreement.text = SpannableUtil.loginSpan(binding.tvAgreement)
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod lets the clickable spans in the agreement text respond to taps, and
        // the transparent highlight hides the tap flash.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.imgPwd.setOnClickListener {
            // Each tap flips the flag and swaps between masked and plain text, updating the
            // matching icon.
            if (isOpenPwd) {
                isOpenPwd = !isOpenPwd
                binding.etPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imgPwd.setImageResource(R.mipmap.icon_pwd_close)
            } else {
                isOpenPwd = !isOpenPwd
                binding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imgPwd.setImageResource(R.mipmap.icon_pwd_open)
            }
        }
        binding.imgSurePwd.setOnClickListener {
            if (isOpenSurePwd) {
                isOpenSurePwd = !isOpenSurePwd
                binding.etSurePassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imgSurePwd.setImageResource(R.mipmap.icon_pwd_close)
            } else {
                isOpenSurePwd = !isOpenSurePwd
                binding.etSurePassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.imgSurePwd.setImageResource(R.mipmap.icon_pwd_open)
            }
        }
        // Every field is trimmed, so leading and trailing spaces never reach the model.
        binding.btnRegister.setOnClickListener {
            viewModel.register(
                binding.etAccount.text.toString().trim(),
                binding.etPassword.text.toString().trim(),
                binding.etSurePassword.text.toString().trim(),
                binding.etCode.text.toString().trim(),
                binding.etInviteCode.text.toString().trim(),
                mCaptchaId
            )
        }
        binding.imgAgree.setOnClickListener {
            if (isAgrees) {
                binding.imgAgree.setImageResource(R.mipmap.icon_agress_d)
            } else {
                binding.imgAgree.setImageResource(R.mipmap.icon_agress_s)
            }
            // The flag is flipped after the icon is chosen. For example, a false flag shows
            // icon_agress_s and then becomes true.
            isAgrees = !isAgrees
        }
        binding.imgCode.setOnClickListener {
            viewModel.getImageCode(this, binding.imgCode)
        }


    }

    override fun getLayoutId(): Int = R.layout.activity_register
}
