/*
 * Wraps ARouter page navigation: init must run once before the other calls, then every navigate
 * overload fills in defaults and funnels into the five-argument version. That version builds a
 * postcard from a path or URI, copies each map entry as a typed extra, applies launch flags and
 * starts navigation. A value of -1 means no flag and the default request code.
 */
package com.example.common.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Parcelable
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

object CCRouter {
    private var isDebug = true

    private var context: Context? = null

    fun init(context: Context) {
        // isDebug is never changed here, so log and debug mode are always switched on before
        // ARouter.init.
        if (isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        // Only the application context is kept and handed to ARouter, so an activity passed here
        // is not held.
        this.context = context.applicationContext
        ARouter.init(context.applicationContext as Application)
    }

    /**
     * 依赖注入
     *
     * @param any
     */
    fun inject(any: Any) {
        ARouter.getInstance().inject(any)
    }

    /**
     * 页面跳转
     *
     * @param router
     */
    fun navigate(router: String) {
        navigate(router, emptyMap())
    }

    fun navigate(router: String, params: Map<String, Any?>) {
        navigate(router, params, -1)
    }

    fun navigate(router: String, flag: Int) {
        navigate(router, emptyMap(), flag)
    }

    fun navigate(router: String, params: Map<String, Any?>, flag: Int) {
        navigate(router, params, null, -1, flag)
    }

    /**
     * 页面跳转
     *
     * @param router
     * @param params      携带数据
     * @param activity    当前页面
     * @param requestCode 接收返回数据
     */
    fun navigate(
        router: String,
        params: Map<String, Any?>,
        activity: Activity?,
        requestCode: Int
    ) {
        navigate(
            router,
            params,
            activity,
            requestCode,
            -1
        )
    }

    /**
     * 页面跳转
     *
     * @param router
     * @param params      携带数据
     * @param activity    当前页面
     * @param requestCode 接收的requestCode
     * @param flag        Activity.flag
     */
    fun navigate(
        router: String,
        params: Map<String, Any?>,
        activity: Activity?,
        requestCode: Int,
        flag: Int
    ) {
        val postcard: Postcard
        // Strings containing :// are appended after a fixed scheme and host and built as a URI;
        // plain paths such as /app/login go straight to build.
        if (isStringAURI(router)) {
            val uri = Uri.parse("arouter://m.aliyun.com$router")
            postcard = ARouter.getInstance().build(uri)
        } else {
            postcard = ARouter.getInstance().build(router)
        }
        withParams(postcard, params)
        if (flag != -1) {
            postcard.withFlags(flag)
        }
        postcard.navigation(activity, requestCode)
    }

    private fun withParams(
        postcard: Postcard?,
        params: Map<String, Any?>
    ) {
        if (params.isEmpty()) {
            return
        }
        // Checks run in order, so a String goes to withString though it is also Serializable, and
        // a Parcelable wins over Serializable. Other boxed numbers like Double fall to
        // withSerializable, and null reaches withObject.
        for ((key, value) in params) {
            if (value is String) {
                postcard?.withString(key, value)
            } else if (value is Int) {
                postcard?.withInt(key, value)
            } else if (value is Boolean) {
                postcard?.withBoolean(key, value)
            } else if (value is Long) {
                postcard?.withLong(key, value)
            } else if (value is Parcelable) {
                postcard?.withParcelable(key, value)
            } else if (value is Serializable) {
                postcard?.withSerializable(key, value)
            } else {
                postcard?.withObject(key, value)
            }
        }
    }

    private fun isStringAURI(router: String): Boolean {
        return router.contains("://")
    }
}
