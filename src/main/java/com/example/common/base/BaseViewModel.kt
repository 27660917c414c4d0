/*
 * Provides a shared base ViewModel for network screens: it runs API calls on Dispatchers.IO,
 * unwraps HttpResult envelopes and reports progress through the loading LiveData. The three handle
 * helpers differ in how much they do: handleRequest shows and hides the loading dialog,
 * handleRequestLoad only hides it, and handleRequestResult returns the raw envelope. The body
 * builders turn JSON, strings and files into OkHttp request parts for service calls.
 * getBaseUserInfo chains these: it fetches the user, caches it in Prefs, then broadcasts an
 * EventBus event.
 */
package com.example.common.base

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.common.Constants
import com.example.common.LogUtil
import com.example.common.bean.HttpResult
import com.example.common.bean.KSEventBusBean
import com.example.common.ext.Prefs
import com.example.common.net.ServiceCreators
import com.example.common.ui.DialogLoading
import com.example.common.util.CCRouter
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.king.zxing.util.LogUtils
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Subclasses reuse the request helpers and the loading LiveData; the helpers declare their own
 * type parameter T, which is separate from the class's T.
 */
open class BaseViewModel<T> : ViewModel() {

    var context: Context? = null
    val liveData = MutableLiveData<T>()

    companion object {
        const val DEFAULT_PAGE_SIZE = 10
    }


    /**
     * 加载弹窗
     */
    val loading by lazy { MutableLiveData<Int>() }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope makes suspended helpers end through their CancellationException
        // branch, which returns null.
        viewModelScope.cancel()
    }

    /**
     * Posts only the hide value LOADFINISH, never the show value LOADING, so the caller is
     * expected to have posted LOADING already. The result is null on failure, on a 401, on
     * cancellation or on any exception.
     */
    suspend fun <T> handleRequestLoad(
        action: suspend () -> HttpResult<T>,
        isShowLoading: Boolean = true
    ) = withContext(Dispatchers.IO) {
        try {
            val result = action()
            // LOADFINISH is posted as soon as a response arrives, whether it succeeded or not, and
            // when action() throws.
            if (isShowLoading) loading.postValue(DialogLoading.LOADFINISH)
            if (result.isSuccess) {
                result.data
            } else {
                // On a 401 the stored user info is cleared and the app routes to /app/login, and
                // the server message is still shown as a toast afterwards.
                if (result.code == 401) {
                    Constants.cleanUserInfo()
                    CCRouter.navigate("/app/login")
                }
                ToastUtils.show(result.msg.toString())
                null
            }
        } catch (e: CancellationException) {
            null
        } catch (e: Exception) {
            if (isShowLoading) loading.postValue(DialogLoading.LOADFINISH)
            LogUtil.e("异常 $e")
            null
        }
    }

    /**
     * Same flow as handleRequestLoad, but it also posts LOADING (show) before switching to IO.
     * Callers only see data or null, never the error code.
     */
    suspend fun <T> handleRequest(
        isShowLoading: Boolean = true,
        action: suspend () -> HttpResult<T>
    ): T? {
        // LOADING is posted before the switch to IO, while LOADFINISH is posted from the IO
        // thread, so postValue is used for both.
        if (isShowLoading) loading.postValue(DialogLoading.LOADING)
        return withContext(Dispatchers.IO) {
            try {
                val result = action()
                if (isShowLoading) loading.postValue(DialogLoading.LOADFINISH)
                if (result.isSuccess) {
                    result.data
                } else {
                    if (result.code == 401) {
                        Constants.cleanUserInfo()
                        CCRouter.navigate("/app/login")
                    }
                    ToastUtils.show(result.msg.toString())
                    null
                }
            } catch (e: CancellationException) {
                null
            } catch (e: Exception) {
                if (isShowLoading) loading.postValue(DialogLoading.LOADFINISH)
                LogUtil.e("异常 $e")
                null
            }
        }
    }

    /**
     * Returns the envelope unchanged, with no toast, loading update or 401 handling, so callers
     * must check isSuccess and code themselves; any exception becomes null.
     */
    suspend fun <T> handleRequestResult(
        action: suspend () -> HttpResult<T>
    ) = withContext(Dispatchers.IO) {
        try {
            action()
        } catch (e: CancellationException) {
            null
        } catch (e: Exception) {
            null
        }
    }


    //*********************************** 协程调用方法 ***************************************

    /**
     * 协程接调用
     * call 接口请求
     * isShowLoading、isGo 暂未使用
     * error 回调返回的 code 和 msg
     */
    suspend fun <T> apiCall(
        call: suspend () -> HttpResult<T>,
        isShowLoading: Boolean = true,
        isGo: Boolean = true,
        error: ErrorCallback? = null
    ): HttpResult<T> {
        return withContext(Dispatchers.IO) {
            // This default envelope is returned when call() throws, so callers get an empty result
            // instead of an exception.
            var json = HttpResult<T>()
            try {
                json = call()
                // The callback runs on the IO thread after every completed call, including
                // successful ones; it is skipped when call() throws.
                error?.callback(json.code, json.msg)
            } catch (e: Throwable) {
                e.printStackTrace()
                LogUtils.e("异常 $e")
            }
            json
        }
    }

    /**
     * Receives the code and msg of each result that apiCall gets back.
     */
    interface ErrorCallback {
        fun callback(errCode: Int, msg: String?)
    }

    //*********************************** 发送请求 ***************************************

    /**
     * post请求体
     * json：请求体封装的json数据
     */
    fun unEncodeData(json: JSONObject = JSONObject()): RequestBody {
        LogUtils.e("请求原始数据====》$json")
        // Serializes the whole JSONObject as the body; an empty object sends "{}".
        return json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    //传入原始数据 json
    fun jsonStr(jsonStr: String): RequestBody {
        return jsonStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * 上传服务器 参数封装 file
     */
    fun upload(file: File): MultipartBody.Part {
        val mediaType =
            "multipart/form-data".toMediaTypeOrNull()
        val requestBody: RequestBody =
            file.asRequestBody(mediaType)
        // The part is sent under the form field name "file" and keeps the file's own name as its
        // filename.
        return MultipartBody.Part.createFormData("file", file.name, requestBody)
    }

    /**
     * post请求体
     * json：请求体封装的json数据
     */
    fun formData(json: JSONObject = JSONObject()): MutableMap<String, RequestBody> {
        val map = mutableMapOf<String, RequestBody>()
        // Each key becomes its own text/plain part, with the value taken through optString; for
        // example {"page":1} gives a "page" part containing "1".
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next().toString()
            val value = json.optString(key)
            val requestBody = value.toRequestBody("text/plain".toMediaTypeOrNull())
            map.put(key,requestBody)
        }
        return map
    }

    fun unEncodeData(jsonStr: String): RequestBody {
        // Sends the string exactly as given, with no JSON encoding applied.
        return jsonStr.toRequestBody("form-data; charset=utf-8".toMediaTypeOrNull())
    }


    /**
     * 获取用户基础信息
     */
    fun getBaseUserInfo() {
        viewModelScope.launch {
            // Loading is off for this call; a null result (failure, 401 or exception) skips the
            // cache write and the event.
            handleRequest(false) { ServiceCreators.service.getUserInfo() }?.also {
                val userInfoAsJson = Gson().toJson(it)
                // The user is stored as Gson JSON under "USERINFO" before the event is posted, so
                // subscribers can read the new value.
                Prefs.putString("USERINFO", userInfoAsJson)
                EventBus.getDefault().post(KSEventBusBean.UserInfoEvent())
            }
        }
    }


}
