/*
 * View model for order screens. Each public method launches a coroutine in viewModelScope, builds
 * a JSON body, passes it through unEncodeData to one service call wrapped by handleRequest, and
 * acts only on a non-null result. Lists, detail and pay data are published to the LiveData fields;
 * confirming receipt and opening customer service run side effects instead. A null result leaves
 * the fields unchanged, so observers only see responses that produced a value.
 */
package com.lornelio.xiaohuoshop.model

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.example.common.base.BaseViewModel
import com.example.common.bean.DiscountBean
import com.example.common.bean.DiscountItemBean
import com.example.common.bean.KSEventBusBean
import com.example.common.bean.OrderDetailBean
import com.example.common.bean.OrderListBean
import com.example.common.bean.OrderListItemBean
import com.example.common.bean.PayResponse
import com.example.common.net.ServiceCreators
import com.example.view.wechat.WxUtils
import com.hjq.toast.ToastUtils

import java.util.TreeMap

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class OrderModel : BaseViewModel<Any>() {

	/**
	 * Each holder is created on first access, so observers and setters share one instance.
	 */
	val orderList: MutableLiveData<List<OrderListItemBean>> by lazy {
		MutableLiveData()
	}
	val orderDetail: MutableLiveData<OrderDetailBean> by lazy {
		MutableLiveData()
	}
	val discountList: MutableLiveData<List<DiscountItemBean>> by lazy {
		MutableLiveData()
	}
	val wxBean: MutableLiveData<PayResponse> by lazy {
		MutableLiveData()
	}

	/**
	 * Page size is fixed at 10, and coupon_id is sent only when non-null; for example, (2, "1",
	 * null) sends page 2, limit 10, status "1".
	 */
	fun getDiscountList(page: Int, status: String, couponId: String?) {
		viewModelScope.launch {
			val netPage: DiscountBean? = handleRequest(action = {
				ServiceCreators.getService().getDiscountList(unEncodeData(JSONObject().apply {
					put("page", page)
					put("limit", 10)
					put("status", status)
					if (couponId != null) {
						put("coupon_id", couponId)
					}
				}))
			})
			netPage?.let {
				// Replaces the previous value instead of appending, so merging pages is left to
				// the observer.
				discountList.value = it.list
			}
		}
	}

	fun getOrderList(page: Int, status: Int) {
		viewModelScope.launch {
			val netPage: OrderListBean? = handleRequest(action = {
				ServiceCreators.getService().getOrderList(unEncodeData(JSONObject().apply {
					put("page", page)
					put("limit", 10)
					put("status", status)
				}))
			})
			netPage?.let {
				// Same replace-not-append rule as the discount list.
				orderList.value = it.list
			}
		}
	}

	fun getMethodOrderDetail(orderId: Int) {
		viewModelScope.launch {
			val detail: OrderDetailBean? = handleRequest(action = {
				ServiceCreators.getService().getOrderDetail(unEncodeData(JSONObject().apply {
					put("order_id", orderId)
				}))
			})

			detail?.let {
				orderDetail.value = it
			}
		}
	}

	fun setSureOrder(orderId: Int, activity: Activity?) {
		viewModelScope.launch {
			handleRequest<OrderDetailBean>(action = {
				ServiceCreators.getService().setSureOrder(unEncodeData(JSONObject().apply {
					put("order_id", orderId)
				}))
			})?.let {
				ToastUtils.show("确认收货成功")
				// Other EventBus subscribers receive OrderEvent; the activity is then finished
				// only if one was given.
				EventBus.getDefault().post(KSEventBusBean.OrderEvent())
				activity?.finish()
			}
		}
	}

	fun callCustom(context: Context) {
		viewModelScope.launch {
			handleRequest<TreeMap<String, String>>(action = {
				ServiceCreators.getService().callCustom()
			})?.let {
				// Opens the customer service chat only when all three values are present
				val url = it["cs_url"] ?: return@let
				val appid = it["cs_appid"] ?: return@let
				val corpId = it["cs_corpid"] ?: return@let
				// The arguments go in a different order than they were read.
				WxUtils.openCustom(context, appid, corpId, url)
			}
		}
	}

	fun getWXPay(orderId: String) {
		viewModelScope.launch {
			val payResponse = handleRequest<PayResponse>(action = {
				ServiceCreators.getService().getWXPay(unEncodeData(JSONObject().apply {
					put("order_id", orderId)
					put("pay_type", 0)
				}))
			})
			// This is the only place wxBean is set, and only for a non-null response.
			payResponse?.let { wxBean.value = it }
		}
	}
}
