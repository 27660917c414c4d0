/*
 * Starts a WeChat payment from order data. getInstance must run first because it stores the
 * activity that getWxApi reads, and reading the lateinit reference before then throws. pay passes
 * only PAY_TYPE_WX to toWXPay, which copies the wxpay fields into a PayReq and sends it through a
 * newly created IWXAPI.
 */
package com.example.common.pay

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.lang.ref.WeakReference

object PayUtils {

    /**
     * 支付方式，微信支付
     */
    const val PAY_TYPE_WX = 1

    /**
     * 支付方式
     */
    const val PAY_TYPE_ALI = 2
    const val PAY_TYPE_ALI_WEB = 3
    const val WXKey = ""
    lateinit var reference: WeakReference<FragmentActivity>

    fun getInstance(context: Context): PayUtils {
        // The cast throws ClassCastException for any context that is not a FragmentActivity.
        reference = WeakReference<FragmentActivity>(context as FragmentActivity)
        return this
    }

    fun pay(payType:Int,cashCollectionBean: CashCollectionBean){
        // PAY_TYPE_ALI, PAY_TYPE_ALI_WEB and any other value do nothing.
        if (payType == PAY_TYPE_WX) {
            toWXPay(cashCollectionBean)
        }
    }


    fun toWXPay(cashCollectionBean: CashCollectionBean) {
        // If wxpay is null, every PayReq field is left null.
        val request = PayReq().apply {
            appId = cashCollectionBean.wxpay?.appid
            partnerId = cashCollectionBean.wxpay?.partnerid
            prepayId = cashCollectionBean.wxpay?.prepayid
            packageValue = cashCollectionBean.wxpay?.packageValue
            nonceStr = cashCollectionBean.wxpay?.noncestr
            timeStamp = cashCollectionBean.wxpay?.timestamp
            sign = cashCollectionBean.wxpay?.sign
        }
        getWxApi().sendReq(request)
    }


    fun getWxApi():IWXAPI{
        return WXAPIFactory.createWXAPI(reference.get(), WXKey)
    }

}
