/*
 * Shows the verification outcome from the "type" extra. "1" shows the success text, and the button
 * just closes the screen. Any other value shows the failure text and turns the button into a retry
 * that reopens the verification screen. With no "type" extra, the layout's defaults stay and the
 * button gets no listener.
 */
package com.lornelio.xiaohuoshop.activity.user

import android.view.View
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityAuthResultBinding
import com.lornelio.xiaohuoshop.model.LoginModel
import com.example.common.ui.BaseActivity
import com.example.common.util.CCRouter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/main/auth/result")
class AuthResultActivity : BaseActivity<ActivityAuthResultBinding, LoginModel>() {

    override fun getVM(): LoginModel = LoginModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_auth_result
    }

    override fun initView() {
        intent?.let {
            val type = it.getStringExtra("type") ?: return@let
            when (type) {
                "1" -> {
                    binding.tvTop.text = "实名认证成功"
                    binding.tvSure.setOnClickListener {
                        finish()
                    }
                }
                else -> {
                    binding.tvTop.text = "实名认证失败"
                    binding.tvFail.visibility = View.VISIBLE
                    binding.tvSure.text = "重新认证"
                    binding.tvSure.setOnClickListener {
                        // Finishing means this result screen does not remain beneath the reopened
                        // verification screen.
                        CCRouter.navigate("/app/main/auth")
                        finish()
                    }
                }
            }
        }

    }
}
