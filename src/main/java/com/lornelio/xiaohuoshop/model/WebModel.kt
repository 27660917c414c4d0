/*
 * Each public method starts a coroutine in viewModelScope, runs one service call through
 * handleRequest, and acts only on a non-null result. Results are published through LiveData
 * fields, except in callCustom, which passes the response fields straight to WxUtils.openCustom.
 */
package com.lornelio.xiaohuoshop.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.common.base.BaseViewModel
import com.example.common.bean.OrderDetailBean
import com.example.common.bean.PayResponse
import com.example.common.net.ServiceCreators
import com.example.view.wechat.WxUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

class WebModel : BaseViewModel<Any>() {
    val accordContent = MutableLiveData<String>()
    fun getAccord(accordId: String) {
        viewModelScope.launch {

            handleRequest {
                // The parameters are put into a JSONObject and passed through unEncodeData before
                // the service call.
                ServiceCreators.service.getAccord(unEncodeData(JSONObject().apply {
                    put("accord_id", accordId)
                }))
            }?.apply {
                // Any exception while reading content is swallowed. A null content also leaves
                // accordContent unchanged.
                try {
                    get("content")?.let {
                        accordContent.value = it
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    val wxBean by lazy { MutableLiveData<PayResponse>() }
    fun getWXPay(orderId: String) {
        viewModelScope.launch {

            handleRequest {
                ServiceCreators.service.getWXPay(unEncodeData(JSONObject().apply {
                    put("order_id", orderId)
                    put("pay_type", 0)
                }))
            }?.apply {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                wxBean.value = this
            }
        }
    }

    fun callCustom(context: Context) {
        viewModelScope.launch {

            handleRequest {
                ServiceCreators.service.callCustom()
            }?.apply {
                get("cs_url")?.let { url ->
                    get("cs_appid")?.let { appid ->
                        get("cs_corpid")?.let {
                            // This opens only when cs_url, cs_appid and cs_corpid are all
                            // non-null, and otherwise nothing happens. The context stays
                            // referenced until the request completes.
                            WxUtils.openCustom(context, appid, it, url)
                        }
                    }
                }
            }
        }
    }

    val orderDetail by lazy { MutableLiveData<OrderDetailBean>() }
    fun getMethodOrderDetail(orderId: Int) {
        viewModelScope.launch {

            handleRequest {
                ServiceCreators.service.getOrderDetail(unEncodeData(JSONObject().apply {
                    put("order_id", orderId)
                }))
            }?.apply {
                orderDetail.value = this
            }
        }
    }

}
