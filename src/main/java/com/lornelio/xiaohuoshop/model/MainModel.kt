/*
 * Runs three independent network requests, each in its own viewModelScope coroutine and wrapped by
 * handleRequest, whose nullable result skips the follow-up step. Config is stored as JSON in
 * preferences, version data goes to versionData, and advertising is posted as a sticky EventBus
 * event.
 */
package com.lornelio.xiaohuoshop.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.common.base.BaseViewModel
import com.example.common.bean.KSEventBusBean
import com.example.common.ext.Prefs
import com.example.common.net.ServiceCreators
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.TreeMap

class MainModel : BaseViewModel<Any>() {

    val versionData by lazy { MutableLiveData<TreeMap<String, String>>() }


    /**
     * 获取当前配置
     */
    fun getConfig() {
        viewModelScope.launch {
            handleRequest {
                val body = unEncodeData(
                        JSONObject().apply {
                            // All requested config keys travel as one comma-separated string in a
                            // single request.
                            put("key", "resell_collection,copyright,transfer_collection,appLogo,appBigLogo,pay_audit,app_version" +
                                    ",appName,puzzleCaptcha,cancellation,pay_time_limit,h5_domain,draw_notice,credit_goods_dhxz,credit_goods_zysx,service_image,service_mobile" +
                                    ",certification,consignment_sales,isAgreement,h5_invite_url,strategy,aboutus,ipa,default_pay_type,fastOrder_check,batchBuy_check,normal_check,synthetic_check")
                        }
                )
                ServiceCreators.service.getConfig(body)
            }?.run {

                val json = Gson().toJson(this)
                // Each successful call overwrites the previous CONFIG entry.
                Prefs.putString("CONFIG", json)
            }
        }
    }


    fun getVersion() {
        viewModelScope.launch {
            handleRequest {
                ServiceCreators.service.getAppVersion()
            }?.apply {
                // Assigning value is allowed here because viewModelScope runs on the main thread.
                versionData.value = this
            }
        }
    }

    fun getAdvertising() {
        viewModelScope.launch {
            handleRequest {
                ServiceCreators.service.getAdvertising()
            }?.apply {
                // Posted sticky so subscribers that register after the response still receive the
                // latest advertising.
                EventBus.getDefault().postSticky(KSEventBusBean.Advertising(this))
            }
        }
    }


}
