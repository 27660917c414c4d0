package com.lorrevel.common_base.net.interceptor

import android.content.Context
import android.net.ConnectivityManager
import com.example.common.BaseApplication
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * With no network, a call is answered from the HTTP cache only (OkHttp then answers 504 when it
 * holds nothing for it).
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = chain.request()
        // A network that is connected but cannot reach the server still goes to the network.
        // Reading activeNetwork needs ACCESS_NETWORK_STATE.
        if (manager.activeNetwork != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
    }
}
