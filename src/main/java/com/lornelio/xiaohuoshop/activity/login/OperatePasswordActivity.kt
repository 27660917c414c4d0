/*
 * Runs the second step of a password reset. It takes the "code" extra from the previous screen and
 * enables confirm only when both password fields hold exactly six trimmed characters. It sends the
 * code and both entries to resetFirstPassword. A true isSetFirstSuccess toasts success and returns
 * to /app/user/info, and false asks the user to retry.
 */
package com.lornelio.xiaohuoshop.activity.login

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityOperateFirsetPasswordBinding
import com.lornelio.xiaohuoshop.model.LoginModel
import com.example.common.base.WatcherAdapter
import com.example.common.ext.observe
import com.example.common.ui.BaseActivity
import com.example.common.util.CCRouter
import com.hjq.toast.ToastUtils

@Route(path = "/app/operate/password/first")
class OperatePasswordActivity:BaseActivity<ActivityOperateFirsetPasswordBinding, LoginModel>() {
    /**
     * Stays "" when the intent carries no "code" extra.
     */
    var code:String = ""
    override fun initView() {
        this.intent.apply {
            if (this!=null){
                getStringExtra("code")?.let { code = it }
            }
        }
        binding.etPwd.addTextChangedListener(object : WatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setEnable()
            }

        })
        binding.etSurePwd.addTextChangedListener(object : WatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setEnable()
            }

        })
        binding.tvSure.setOnClickListener {
            // Both entries go to the model as separate arguments; this class does not compare
            // them.
            viewModel.resetFirstPassword(code,binding.etPwd.text.toString().trim(),binding.etSurePwd.text.toString().trim())
        }
    }

    override fun observeViewModel() {
        observe(viewModel.isSetFirstSuccess){
            if (it){
                ToastUtils.show("操作成功")
                // With CLEAR_TOP, if /app/user/info is already in the back stack, the activities
                // above it are finished, including this one.
                CCRouter.navigate("/app/user/info",Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }else{
                ToastUtils.show("操作失败,请重试")
            }
        }
    }

    override fun getVM() =LoginModel()

    override fun getLayoutId() = R.layout.activity_operate_firset_password

    fun setEnable(){
        // Only trimmed lengths count: "12345" and "123456" give false, while "123456" and " 654321
        // " give true even though they differ.
        binding.tvSure.isEnabled = binding.etPwd.text.toString().trim().length == 6 && binding.etSurePwd.text.toString().trim().length == 6
    }
}
