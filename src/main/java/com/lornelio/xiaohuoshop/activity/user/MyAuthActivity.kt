/*
 * Displays the current user's stored ID card number and real name from UserInfoUtil; if no user
 * info is available, both fields keep their layout text.
 */
package com.lornelio.xiaohuoshop.activity.user

import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.databinding.ActivityMyAuthBinding
import com.lornelio.xiaohuoshop.model.LoginModel
import com.example.common.ui.BaseActivity
import com.example.common.util.UserInfoUtil
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/main/auth/my")
class MyAuthActivity : BaseActivity<ActivityMyAuthBinding, LoginModel>() {
    override fun getVM(): LoginModel {
        return LoginModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_auth
    }

    override fun initView() {
        val userInfo = UserInfoUtil.getUserInfo()
        userInfo?.let {
            binding.tvId.text = it.id_card
            binding.tvName.text = it.real_name
        }


    }


}
