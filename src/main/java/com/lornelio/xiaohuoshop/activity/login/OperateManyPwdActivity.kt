/*
 * Watches the petPwd field and passes its full text to resetManyPassword once it holds at least
 * six characters. The forget link routes to /app/forget/get_code.
 */
package com.lornelio.xiaohuoshop.activity.login

import com.alibaba.android.arouter.facade.annotation.Route
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityOperateManyPwdBinding
import com.lornelio.xiaohuoshop.model.LoginModel
import com.example.common.base.WatcherAdapter
import com.example.common.ui.BaseActivity
import com.example.common.util.CCRouter

@Route(path = "/app/operate/more/password")
class OperateManyPwdActivity:BaseActivity<ActivityOperateManyPwdBinding, LoginModel>() {
    override fun initView() {
        binding.petPwd.addTextChangedListener(object : WatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
               // This runs on every text change, so typing the sixth character sends a request,
               // and each later change while the length stays at six or more sends another.
               if (s.length >=6){
                   // 调接口
                   viewModel.resetManyPassword(s.toString())
               }
            }

        })
        binding.tvForgetPwd.setOnClickListener {
            CCRouter.navigate("/app/forget/get_code")
        }
    }

    override fun getVM()=LoginModel()

    override fun getLayoutId() = R.layout.activity_operate_many_pwd
}
