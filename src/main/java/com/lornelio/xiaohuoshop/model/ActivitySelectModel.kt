/*
 * Requests one page of activity-selection entries from the shared network service and publishes
 * them to observers through LiveData.
 */
package com.lornelio.xiaohuoshop.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.common.base.BaseViewModel
import com.example.common.bean.ActivitySelectBean
import com.example.common.bean.ActivitySelectDataBean
import com.example.common.net.ServiceCreators
import kotlinx.coroutines.launch
import org.json.JSONObject

class ActivitySelectModel : BaseViewModel<Any>() {

    /**
     * Holds only the most recent page, because each successful load replaces the list instead of
     * appending to it.
     */
    val activitySelectList = MutableLiveData<List<ActivitySelectDataBean>>()

    /**
     * 获取活动选择
     */
    fun getActivitySelectList(page: Int) {
        viewModelScope.launch {
            handleRequest {
                ServiceCreators.service.getActivitySelectList(
                    unEncodeData(
                        JSONObject().apply {
                            put("page", page)
                            // Page size is fixed at 10 entries per request.
                            put("limit", 10)
                        }
                    )
                )
            }?.let {
                // A null result or null data leaves the previous list untouched, so observers are
                // not notified.
                activitySelectList.value = it.data ?: return@let
            }
        }
    }

}
