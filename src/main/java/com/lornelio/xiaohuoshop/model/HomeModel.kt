/*
 * Loads home-screen banners, notices and a single notice's detail from the network service and
 * publishes each result to observers through LiveData. Each fetch method starts a coroutine in
 * viewModelScope, which is cancelled when the ViewModel is cleared, and runs the service call
 * inside handleRequest. A value is published only when that result is non-null.
 */
package com.lornelio.xiaohuoshop.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornelio.xiaohuoshop.bean.AfficheItemBean
import com.lornelio.xiaohuoshop.bean.BannerItemBean
import com.example.common.base.BaseViewModel
import com.example.common.net.ServiceCreators
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.TreeMap

class HomeModel : BaseViewModel<Any>() {
    /**
     * Created on first access, so observers and fetch methods share one instance.
     */
    val bannerList by lazy {
        MutableLiveData<List<BannerItemBean>>()
    }

    val afficheList by lazy {
        MutableLiveData<List<AfficheItemBean>>()
    }

    fun getBannerData() {
        viewModelScope.launch {
            val bannerData = handleRequest {
                ServiceCreators.service.getBannerData()
            }
            // A null result leaves the previous list in place, and observers are not notified.
            if (bannerData != null) {
                bannerList.value = bannerData.list
            }
        }
    }

    fun getAfficheData() {
        viewModelScope.launch {
            val afficheData = handleRequest {
                ServiceCreators.service.getAfficheList()
            }
            if (afficheData != null) {
                afficheList.value = afficheData.list
            }
        }
    }

    val noticeContent by lazy {
        MutableLiveData<TreeMap<String, String>>()
    }

    /**
     * The request carries a single notice_id key, passed through unEncodeData before the call.
     */
    fun getAfficheDetail(noticeId: String) {
        viewModelScope.launch {
            val bean = handleRequest {
                ServiceCreators.service.getAfficheDetail(
                    unEncodeData(JSONObject().apply {
                        put("notice_id", noticeId)
                    })
                )
            }
            if (bean != null) {
                // The returned bean itself is stored as the TreeMap.
                noticeContent.value = bean
            }
        }
    }

}
