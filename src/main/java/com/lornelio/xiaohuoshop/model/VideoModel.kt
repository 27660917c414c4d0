/*
 * Loads pages of videos into LiveData and sends likes, each request launched in viewModelScope and
 * passed through handleRequest, so it is cancelled when the view model is cleared.
 */
package com.lornelio.xiaohuoshop.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.common.base.BaseViewModel
import com.example.common.bean.VideoBean
import com.example.common.bean.VideoItemBean
import com.example.common.net.ServiceCreators
import kotlinx.coroutines.launch
import org.json.JSONObject

class VideoModel : BaseViewModel<Any>() {

    private val videoList = MutableLiveData<List<VideoItemBean>>()

    fun getVideoList(): MutableLiveData<List<VideoItemBean>> = videoList

    /**
     * 获取视频列表
     */
    fun getVideoList(page: Int) {
        viewModelScope.launch {
            val result = handleRequest<VideoBean> {
                ServiceCreators.service.getVideoList(unEncodeData(JSONObject().apply {
                    put("page", page)
                    // Each request asks for 10 items per page.
                    put("limit", 10)
                }))
            }
            // A null result leaves the list untouched; otherwise this page replaces the old value,
            // so earlier pages are not kept.
            result?.let { getVideoList().value = it.list }
        }
    }

    /**
     * 点赞
     */
    fun setLike(videoId: String) {
        viewModelScope.launch {
            // The like result is discarded and videoList is not changed.
            handleRequest<Any> {
                ServiceCreators.service.setLike(unEncodeData(JSONObject().apply {
                    put("video_id", videoId)
                }))
            }
        }

    }

}
