/*
 * Holds market screen data for observers: each loader builds its request, runs it in
 * viewModelScope through handleRequest, and publishes the result to a MutableLiveData. The series
 * and box loaders update LiveData only when handleRequest yields a non-null result, so a null
 * result keeps the previous value. The collection loader hands its result to a caller callback.
 * The collection and box requests are JSONObjects passed through unEncodeData.
 */
package com.lornelio.xiaohuoshop.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornelio.xiaohuoshop.bean.TestBean
import com.example.common.base.BaseViewModel
import com.example.common.bean.CustomSery
import com.example.common.bean.MarketCollectionBean
import com.example.common.bean.MarketBoxDataBean
import com.example.common.net.ServiceCreators
import kotlinx.coroutines.launch
import org.json.JSONObject

class MarketModel : BaseViewModel<Any>() {
    val dataList = MutableLiveData<List<TestBean>>()

    fun getData(page: Int) {
        val listData = ArrayList<TestBean>()
        // The range is inclusive, so page 5 gives indexes 0 through 8, which is 9 items, and every
        // other page gives 11 items.
        for (index in 0..if (page==5) 8 else 10) {
            listData.add(TestBean("李四$index", index))
        }
        dataList.value = listData
    }

    val seriesList= MutableLiveData<List<CustomSery>>()

    fun getSeriesCollectionList() {
        viewModelScope.launch {
            // The call differs from getSeriesBoxList only in its argument and in the LiveData it
            // fills.
            handleRequest { ServiceCreators.getService().getSeriesList("10") }?.let {
                seriesList.value = it
            }
        }
    }

    val seriesBoxList = MutableLiveData<List<CustomSery>>()
    fun getSeriesBoxList() {
        viewModelScope.launch {
            handleRequest { ServiceCreators.getService().getSeriesList("20") }?.let {
                seriesBoxList.value = it
            }
        }
    }



    /**
     * A non-empty keyWord replaces paging, so page, list_rows and series_id are sent only when
     * keyWord is null or empty.
     */
    fun getMarketCollectionList(page: Int = 0, seriesId: String ="", keyWord: String?,action:(List<MarketCollectionBean>)->Unit){
        viewModelScope.launch {
            handleRequest { ServiceCreators.getService().getMarketCollectionList(JSONObject().apply{
                        if (keyWord != null && keyWord.isNotEmpty()) {
                            put("keywords", keyWord)
                        }else{
                            put("page", page)
                            put("list_rows", 10)
                            put("series_id", seriesId)
                        }
                        // goods_type is added in both branches.
                        put("goods_type", 2)
                    }.let { unEncodeData(it) }
                ) }?.let {

                    // The result goes to action instead of LiveData, and action is skipped when
                    // handleRequest yields null.
                    action(it)
            }

        }
    }

    val marketCollectionList = MutableLiveData<List<MarketCollectionBean>>()

    val marketBoxList = MutableLiveData<List<MarketBoxDataBean>>()
    fun getMarketBoxList(page: Int = 0, seriesId: String ="", isNew: String?=null,price: String?=null,keyWord: String?=null){
        viewModelScope.launch {
            handleRequest { ServiceCreators.getService().getMarketBoxList(JSONObject().apply{
                if (keyWord != null && keyWord.isNotEmpty()) {
                    put("keywords", keyWord)
                }else{
                    put("page", page)
                    put("list_rows", 10)
                    put("series_id", seriesId)
                    // An empty isNew or price string is left out, like null, and both are sent
                    // only without a keyword.
                    isNew?.let {if (it.isNotEmpty()){ put("new", it)}}
                    price?.let {if (it.isNotEmpty()){put("price", it)}}
                }
                put("goods_type", 1)
            }.let { unEncodeData(it) }) }?.let {

                // Only the data field of the response is published.
                marketBoxList.value = it.data
            }

        }
    }
}
