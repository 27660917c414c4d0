/*
 * Runs the login screen, or skips it when a TOKEN is already stored: in that case it routes to
 * home and closes. Otherwise it loads the logo, sets up the agreement link, and lets one field
 * take either a password or a code. It sends the trimmed account and field text to the model. A
 * login result stores the token and requests user info, and that result is stored as JSON before
 * going home. The guest button clears user info and opens home in a fresh task.
 */
package com.lornelio.xiaohuoshop.activity.login

import android.content.Intent
import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import com.alibaba.android.arouter.facade.annotation.Route
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityLoginBinding
import com.lornelio.xiaohuoshop.model.LoginModel
import com.example.common.Constants
import com.example.common.ext.Prefs
import com.example.common.ext.observe
import com.example.common.ui.BaseActivity
import com.example.common.ui.kotlin.visible
import com.example.common.util.BtnInterval
import com.example.common.util.CCRouter
import com.example.common.util.GlideUtil
import com.example.common.util.SpannableUtil
import com.google.gson.Gson
import com.hjq.toast.ToastUtils

@Route(path = "/app/login")
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginModel>() {

    /**
     * Starts false, so login is refused with a toast until the agree image is tapped once; each
     * tap flips it.
     */
    var isAgrees = false
    var isPasswordType = true // 是否是密码类型 默认是密码登录类型
    var isOpenPwd = false
    override fun initView(){
        // Both a null and an empty stored TOKEN fall through to building the form.
        if (!Prefs.getString("TOKEN").isNullOrEmpty()){
            CCRouter.navigate("/app/home")
            finish()
        }else{
            viewModel.getAppLogo()
            // The span text needs LinkMovementMethod to pass taps to its clickable spans; the
            // transparent highlight hides the tap background.
            binding.tvAgreement.text = SpannableUtil.loginSpan(binding.tvAgreement)
            binding.tvAgreement.highlightColor = Color.TRANSPARENT
            binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            binding.tvAgreement.visible()
            binding.tvLoginType.setOnClickListener {
                // etPassword carries either the password or the code, and login sends it as the
                // second argument either way. In code mode, HideReturnsTransformationMethod shows
                // the typed code unmasked, and the label offers switching back.
                if (isPasswordType){
                    binding.tvLoginType.text = "密码登录"
                    isPasswordType = !isPasswordType
                    binding.etPassword.hint = "请输入验证码"
                    binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }else{
                    isPasswordType = !isPasswordType
                    binding.etPassword.hint = "请输入密码"
                    binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.tvLoginType.text = "验证码登录"
                }
            }
            binding.btnLogin.setOnClickListener {
                if (!isAgrees){
                    ToastUtils.show("请勾选用户协议")
                    return@setOnClickListener
                }
                // The login request is sent only when BtnInterval.clickLister() returns true.
                if (BtnInterval.clickLister()){
                    // Both values are trimmed, so " 138 " is sent as "138".
                    viewModel.login(binding.etAccount.text.toString().trim(),
                        binding.etPassword.text.toString().trim())
                }
            }
            binding.btnRegister.setOnClickListener {
                CCRouter.navigate("/app/register")
            }
            binding.tvForgetPwd.setOnClickListener {
                CCRouter.navigate("/app/sure/password")
            }
            binding.tvGo
                .setOnClickListener {
                    Constants.cleanUserInfo()
                    // CLEAR_TASK with NEW_TASK removes the existing task, so back from home does
                    // not return to this screen.
                    CCRouter.navigate("/app/home",Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            binding.imgAgree.setOnClickListener {
                // The icon is picked from the value before the flip: when isAgrees is false,
                // icon_agress_s is shown and isAgrees becomes true.
                val icon = if (isAgrees) R.mipmap.icon_agress_d else R.mipmap.icon_agress_s
                binding.imgAgree.setImageResource(icon)
                isAgrees = !isAgrees
            }
        }
    }
    override fun observeViewModel(){
        observe(viewModel.loginData){
            // The token goes with the user info request; its result stores USERINFO, navigates
            // home and finishes this screen.
            Prefs.putString("TOKEN", it.ApiToken)
            viewModel.getUserInfo()
        }
        observe(viewModel.userInfo){
            // The user info object is serialized with Gson and saved under USERINFO.
            Prefs.putString("USERINFO", Gson().toJson(it))
            CCRouter.navigate("/app/home")
            finish()
        }
        observe(viewModel.appLogo){
            // The "logo_url" entry of the appLogo result is loaded into imgLogo.
            GlideUtil.loadImage(binding.imgLogo,it["logo_url"].toString(),this)
        }
    }
    override fun getVM()= LoginModel()
    override fun getLayoutId() = R.layout.activity_login
}
