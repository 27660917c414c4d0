/*
 * Builds one shared OkHttpClient and Retrofit and hands out the HttpApiService built from them.
 * Properties initialize top to bottom, and building builder forces the lazy httpClient, which
 * reads cookieJar and cache. For that reason both of those must be declared above builder. service
 * is made on first access, and create can build other interfaces on the same Retrofit.
 */
package com.example.common.net

import com.example.common.BaseApplication
import com.example.common.Constants
import com.lorrevel.common_base.net.interceptor.BasicParamsInterceptor
import com.lorrevel.common_base.net.interceptor.CacheInterceptor
import com.lorrevel.common_base.net.interceptor.ErrorInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder

import java.io.File

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.net.Proxy

/**
 * 描述：创建Api的Service
 */
object ServiceCreators {

    /**
     * Path fragments as plain strings, most with a leading slash. This object applies no matching
     * to them.
     */
    val whiteList = arrayOf(
            "/user/captcha",   //生成验证码,
            "/config/iosDeviceMark",   //ios当前版本更新接口,
            "/config/androidDeviceMark",   //安卓当前版本更新接口,
            "/file/up/file",   //文件上传
            "/pageUrlConfig/selectAll2",//公共对外拼接路径接口
            "/userShopOrder/userPay",//申请支付
            "/config/msgHomePage",//获取首页的弹出窗口信息
            "/config/registerSwitch",//获取注册开关信息接口
            "/config/bankAgreement",//银行卡类型配置
            "/payment/del/card",//删除银行卡信息
            "/group/getGroupVerificationState",//获取当前版本的逻辑状态
            "/userAuthorizationInfo/selectCurrentUserAuthorizationInfo",//判断当前用户是否有授权信息
            "userAuthorizationInfo/unbindingCurrentUserAuthorizationInfo"//当前用户授权过期操作
    )

    /**
     * 缓存设置
     */
    private const val MAX_CACHE_SIZE = 50 * 1024 * 1024L
    /**
     * The cache sits in the app's cacheDir under httpCache, capped at 52,428,800 bytes (50 × 1024
     * × 1024).
     */
    private val cacheFile = File(BaseApplication.getContext().cacheDir, "httpCache")
    private val cache =
            Cache(cacheFile, MAX_CACHE_SIZE)

    /**
     * 创建 OkHttpClient
     */
    val httpClient by lazy {
        //日志拦截器
        val loggingInterceptor = HttpLoggingInterceptor()
        // At NONE this interceptor logs nothing, even though it stays in the chain.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        // Application interceptors run in the order they are added, so the cache one sees each
        // request first and ErrorInterceptor sees it last. NO_PROXY connects directly and bypasses
        // any proxy selector.
        OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//连接超时
                .readTimeout(10, TimeUnit.SECONDS)//读取超时
                .writeTimeout(20, TimeUnit.SECONDS)//写入超时
                .retryOnConnectionFailure(true)//允许失败重试
                .cookieJar(cookieJar)
                .cache(cache)
                .addInterceptor(CacheInterceptor())
                .addInterceptor(BasicParamsInterceptor())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(ErrorInterceptor())
                .proxy(Proxy.NO_PROXY)
                .build()
    }

    /**
     * Cookies are held in memory and stored in SharedPreferences, so they survive restarts.
     */
    private val cookieJar = PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(BaseApplication.getContext())
    )

    /**
     * 创建 Retrofit Builder
     */
    private val builder = Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .client(httpClient)
            .addConverterFactory(
                    GsonConverterFactory.create(
                            GsonBuilder()
                                    .registerTypeAdapterFactory(GsonTypeAdapterFactory())
                                    .create()))

    /**
     * 创建 Retrofit 用来生成对应Service
     */
    private val retrofit: Retrofit = builder.build()

    /**
     * 创建一个 Retrofit 的 Service
     */
    val service: HttpApiService by lazy {
        // Built on first access, and every later access returns the same proxy.
        create(HttpApiService::class.java)
    }

    /**
     * The shared service, in the call form the models use.
     */
    @JvmName("sharedService")
    fun getService(): HttpApiService = service

    /**
     * 创建一个 Retrofit 的 Service
     */
    fun <T> create(serviceClass: Class<T>): T {
        // Returns a proxy that turns each annotated method into a call through the shared client.
        return retrofit.create(serviceClass)
    }
}
