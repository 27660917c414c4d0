/*
 * Runs the first step of a password reset for the stored user. It shows the user's mobile and
 * sends an SMS code request with the "resetpwd" purpose. The confirm button is enabled only while
 * code text is present. The code is not checked here: it is passed as the "code" extra to the
 * route that OperatePasswordActivity handles, where it goes along with the new password.
 */
package com.lornelio.xiaohuoshop.activity.login

import com.alibaba.android.arouter.facade.annotation.Route
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityOperatePasswordBinding
import com.lornelio.xiaohuoshop.model.LoginModel
import com.example.common.base.WatcherAdapter
import com.example.common.bean.UserInfoDetail
import com.example.common.ui.BaseActivity
import com.example.common.util.CCRouter
import com.example.common.util.IdentifyCodeTool
import com.example.common.util.SmsCodeUtil
import com.example.common.util.UserInfoUtil

@Route(path = "/app/operate/password")
class OperateFirstPasswordActivity:BaseActivity<ActivityOperatePasswordBinding, LoginModel>() {
    /**
     * Null when UserInfoUtil returns no user; then the phone text keeps its layout default and
     * tapping tvCode does nothing.
     */
    private var userInfo:UserInfoDetail? = null
    override fun initView() {
        userInfo = UserInfoUtil.getUserInfo()
        userInfo?.run {
            binding.tvPhone.text = mobile
        }
        binding.tvCode.setOnClickListener {
            userInfo?.run {
                // Only a successful authCode callback sends the request, with its values as the
                // third argument, and starts the countdown on tvCode.
                SmsCodeUtil.authCode(this@OperateFirstPasswordActivity){ success,values->
                    if (success){
                        viewModel.getSmsCode("resetpwd",mobile,values)
                        IdentifyCodeTool.startTime2(binding.tvCode)
                    }
                }
            }
        }
        binding.etCode.addTextChangedListener(object : WatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any non-empty text enables it, even spaces alone, though the forwarded code is
                // trimmed.
                binding.tvSure.isEnabled = s.isNotEmpty()
            }

        })
        binding.tvSure.setOnClickListener {
            CCRouter.navigate("/app/operate/password/first",HashMap<String,String>().apply {
                put("code",binding.etCode.text.toString().trim())
            })
        }
    }

    override fun getVM() =LoginModel()

    override fun getLayoutId() = R.layout.activity_operate_password
}
