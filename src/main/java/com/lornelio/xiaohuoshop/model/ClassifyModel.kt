/*
 * Backs the series screen by loading the collected and other series lists and adding or removing a
 * series from the collection. Each method launches a coroutine in viewModelScope, wraps one
 * service call, and publishes the result through LiveData. Adding or removing only posts a
 * message, so the lists change only when a get method runs again.
 */
package com.lornelio.xiaohuoshop.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.common.base.BaseViewModel
import com.example.common.bean.CustomSery
import com.example.common.net.ServiceCreators
import kotlinx.coroutines.launch
import org.json.JSONObject

class ClassifyModel :BaseViewModel<Any>(){
    val seriesList = MutableLiveData<List<CustomSery>>()
    val otherSeriesList = MutableLiveData<List<CustomSery>>()
    val msgStr = MutableLiveData<String>()

    fun getSeriesCollectionList(){
        //获收藏的分系列
        viewModelScope.launch {
            val data = handleRequest {
                ServiceCreators.service.getSeriesList("10")
            }
            // A null result keeps the previous list instead of clearing it.
            if (data!=null){
                seriesList.value = data
            }
        }
    }

    fun getOtherSeriesCollectionList(){
        //获其他分系列
        viewModelScope.launch {
            val data = handleRequest {
                ServiceCreators.service.getOtherSeriesList("10")
            }
            if (data!=null){
                // Only the platform_series part of the response is published.
                otherSeriesList.value = data.platform_series
            }
        }
    }

    fun delSeries(id:String){
        //取消收藏
        viewModelScope.launch {
            val data = handleRequestResult {
                // The id is sent as a one-key JSON object, passed through unEncodeData.
                val json = JSONObject()
                json.put("series_id",id)
                ServiceCreators.service.delSeries(unEncodeData(json))
            }
            // If the request yields null, observers receive null.
            msgStr.value = data?.msg
        }
    }

    fun addSeries(id:String){
        //设置收藏
        viewModelScope.launch {
            val data = handleRequestResult {
                val json = JSONObject()
                json.put("series_id",id)
                ServiceCreators.service.addSeries(unEncodeData(json))
            }
            msgStr.value = data?.msg
        }
    }
}
