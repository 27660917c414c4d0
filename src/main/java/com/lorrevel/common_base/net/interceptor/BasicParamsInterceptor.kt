package com.lorrevel.common_base.net.interceptor

import com.example.common.Constants
import com.example.common.ext.Prefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the logged-in user's token on every call, in the "token" header; with no token (never
 * logged in, or logged out, which stores "") the call goes without it.
 */
class BasicParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = Prefs.getString(Constants.TOKEN)
        val request = chain.request()
        // Both null and "" mean no login, and then the request goes out unchanged.
        if (token.isNullOrEmpty()) return chain.proceed(request)
        // header() replaces any "token" header the request already carries.
        return chain.proceed(request.newBuilder().header("token", token).build())
    }
}
