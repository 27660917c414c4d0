package com.lorrevel.common_base.net.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * Turns an HTTP error into the API's envelope, {"code": status, "msg": message}, so the caller
 * reads it like any failed call (401 logs the user out) instead of failing to parse an error page.
 */
class ErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        // A 404 with no reason phrase gives {"code":404,"msg":"HTTP 404"}.
        val msg = response.message.ifEmpty { "HTTP ${response.code}" }
        val body = JSONObject().put("code", response.code).put("msg", msg).toString()
        // The original body is closed before it is replaced, so its connection is released.
        response.close()
        // The code is rewritten to 200 so the body is read as a normal envelope rather than as an
        // HTTP failure.
        return response.newBuilder().code(200)
            .body(body.toResponseBody("application/json; charset=utf-8".toMediaType())).build()
    }
}
