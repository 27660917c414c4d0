/*
 * Runs real-name verification: the user enters a name and a number, confirms in a dialog, and the
 * view model submits both. If authData is 1, user info is reloaded. The new info is saved as JSON
 * in Prefs, a UserInfoEvent is posted, and the result screen opens with type "1". Any other
 * authData value opens the result screen with type "0". Either way this screen then finishes.
 */
package com.lornelio.xiaohuoshop.activity.user

import android.text.Editable
import android.util.Log
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityAuthBinding
import com.lornelio.xiaohuoshop.model.LoginModel
import com.example.common.base.CommonDialog
import com.example.common.base.CommonDialogListener
import com.example.common.bean.KSEventBusBean
import com.example.common.ext.BaseTextWatcher
import com.example.common.ext.observe
import com.example.common.ext.Prefs
import com.example.common.ui.BaseActivity
import com.example.common.util.CCRouter
import com.example.common.util.StringUtil
import com.example.common.util.UserInfoUtil
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/main/auth")
class AuthActivity : BaseActivity<ActivityAuthBinding, LoginModel>() {

    override fun getVM(): LoginModel {
        return LoginModel()
    }

    override fun observeViewModel() {
        observe(viewModel.authData) {
            // Only 1 counts as success; 0 and any other code take the failure path.
            if (it == 1) {
                viewModel.getUserInfo()
            } else {
                CCRouter.navigate(
                    "/app/main/auth/result", mutableMapOf("type" to "0")
                )
                finish()
            }
        }
        observe(viewModel.userInfo) {
            // Saved before the event is posted, so subscribers that read Prefs when the event
            // arrives see the new data.
            Prefs.putString("USERINFO", Gson().toJson(it))
            EventBus.getDefault().post(KSEventBusBean.UserInfoEvent())

            CCRouter.navigate(
                "/app/main/auth/result", mutableMapOf("type" to "1")
            )
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_auth
    }

    override fun initView() {
        val userInfo = UserInfoUtil.getUserInfo()
        userInfo?.let {
            binding.tvPhone.text = StringUtil.formatPhoneNumber(it.mobile)
        }



        binding.btnAuth.setOnClickListener {
            CommonDialog(
                this,
                "确认提交",
                resources.getString(R.string.auth_dialog_content),
                "认证",
                object : CommonDialogListener {
                    override fun cancel() {}

                    // Both values are trimmed, so surrounding spaces are not sent.
                    override fun sure() {
                        viewModel.auth(
                            binding.etNumber.text.toString().trim(),
                            binding.etName.text.toString().trim()
                        )
                    }
                }
            ).show()

        }
        binding.etName.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                setAuth()
                Log.e("auth", "afterTextChanged: name ${binding.etName.text}")
            }
        })
        binding.etNumber.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                setAuth()
            }
        })
    }

    /**
     * Enables the button only when both fields hold text. It checks the untrimmed text, so a field
     * of only spaces counts as filled even though the trimmed value is what gets submitted.
     */
    fun setAuth() {
        binding.btnAuth.isEnabled =
            !binding.etName.text.isNullOrEmpty() && !binding.etNumber.text.isNullOrEmpty()
    }
}
