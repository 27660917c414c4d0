/*
 * Fetches payment registration, wallet and user-info data through ServiceCreators.service and
 * publishes each non-null handleRequest result to a MutableLiveData that the UI can observe. Each
 * public method launches its own coroutine in viewModelScope, so several calls can overlap and
 * their results arrive in completion order. getHuifuPay may chain into refreshHuifuPay, which then
 * calls getBaseUserInfo.
 */
package com.lornelio.xiaohuoshop.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.common.base.BaseViewModel
import com.example.common.bean.HuifuPayBean
import com.example.common.bean.HuifuWallet
import com.example.common.bean.UserInfoDetail
import com.example.common.bean.YiBaoPayBean
import com.example.common.ext.Prefs
import com.example.common.net.ServiceCreators
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.launch

class PayModel : BaseViewModel<Any>() {


    /**
     * A null result from handleRequest skips the assignment, so each of these fields keeps its
     * previous value and observers get no update.
     */
    var yibaoRegisterBean: MutableLiveData<YiBaoPayBean> = MutableLiveData()
    var huifuRegisterBean: MutableLiveData<HuifuPayBean> = MutableLiveData()
    var huifuWalletBean: MutableLiveData<HuifuWallet> = MutableLiveData()
    var userInfo: MutableLiveData<UserInfoDetail> = MutableLiveData()

    fun getYibaoPay() {
        viewModelScope.launch {
            val bean = handleRequest {
                ServiceCreators.service.yibaoPay()
            }
            bean?.run {
                yibaoRegisterBean.value = bean

            }
        }
    }


    fun getHuifuPay() {
        viewModelScope.launch {
            val bean = handleRequest {
                ServiceCreators.service.huifuPay()
            }
            bean?.run {
                // Only "C00000" publishes the bean. "A40203" calls refreshHuifuPay instead of
                // publishing, and any other code shows resp_desc as a toast, so huifuRegisterBean
                // keeps its old value in both cases.
                when (bean.resp_code) {
                    "A40203"->refreshHuifuPay()
                    "C00000"->huifuRegisterBean.value = bean
                    else -> ToastUtils.show(bean.resp_desc)
                }
            }
        }
    }

    //汇付开通，成功后重新拉取用户信息

    fun refreshHuifuPay() {
        // The toast and getBaseUserInfo run whenever handleRequest returns non-null, because the
        // content of the result is never checked.
        viewModelScope.launch {
            val result = handleRequest {
                ServiceCreators.service.refreshHuifuPay()
            }
            result?.run {
                ToastUtils.show("汇付开通成功")
                this@PayModel.getBaseUserInfo()
            }
        }
    }

    fun getHuifuWallet() {
        viewModelScope.launch {
            val bean = handleRequest {
                ServiceCreators.service.huifuWallet()
            }
            bean?.run {
                huifuWalletBean.value = bean
            }
        }
    }


    fun loadUserInfo() {
        viewModelScope.launch {
            val map = handleRequest { ServiceCreators.service.getUserInfo() }
            if (map != null) {
                // Serializes the whole response with a new Gson instance and stores it under the
                // "USERINFO" key. A null result stores nothing.
                Prefs.putString("USERINFO", Gson().toJson(map))

            }

        }
    }

}
