/*
 * Wraps one private SharedPreferences store so that user session, settings and launch-screen
 * values can be read and written as String properties. Each property getter goes through
 * getSharedPreferences with its own default, and each setter goes through putSharedPreferences,
 * which writes asynchronously with apply. The store is opened lazily on first access, so
 * constructing the class does no I/O. logout resets the session keys one by one, while clearSp
 * wipes every key synchronously and reports whether the write succeeded.
 */
package com.example.common.util

import android.content.Context
import android.content.SharedPreferences

class SPHelpers(context: Context) {
    val prefs: SharedPreferences by lazy {  context.getSharedPreferences(
        "yuduobao_sp", Context.MODE_PRIVATE
    )
    }
    //支付密码
    var paymentPassword: String
        get() = getSharedPreferences("paymentPassword","")
        set(value) = putSharedPreferences("paymentPassword", value)

    //id
    var id: String
        get() = getSharedPreferences("id","0")
        set(value) = putSharedPreferences("id", value)

    //head
    var head: String
        get() = getSharedPreferences("cover","")
        set(value) = putSharedPreferences("cover", value)

    //昵称
    var nickName: String
        get() = getSharedPreferences("nickName","")
        set(value) = putSharedPreferences("nickName", value)

    //当前语言
    var language: String
        get() = getSharedPreferences("language", "")
        set(value) = putSharedPreferences("language", value)

    //Authorization
    var authorization: String
        get() = getSharedPreferences("token", "")
        set(value) = putSharedPreferences("token", value)

    //用户名
    var userName: String
        get() = getSharedPreferences("user","")
        set(value) = putSharedPreferences("user", value)

    //密码
    var pwd: String
        get() = getSharedPreferences("pwd","")
        set(value) = putSharedPreferences("pwd", value)

    //登录后 true 未登录后 false


    var login: String
        get() = getSharedPreferences("ydb_login", "")
        set(value) = putSharedPreferences("ydb_login", value)


    /**
     * Login state is stored as text, so only the exact string "true" counts; the empty default
     * before any login and "false" after logout both yield false.
     */
    fun isLogin(): Boolean {
        return login == "true"
    }

    fun setIsFirst() {
        putSharedPreferences("isFirst", "1")
    }

    /**
     * Returns "1" once setIsFirst has run, otherwise the empty default.
     */
    fun getIsFirst(): String {
        return getSharedPreferences("isFirst", "")
    }

    //用户余额
    var balance: String
        get() = getSharedPreferences("balance", "")
        set(value) = putSharedPreferences("balance", value)

    //启动页状态
    var startStatus: String
        get() = getSharedPreferences("startStatus", "")
        set(value) = putSharedPreferences("startStatus", value)

    //默认启动页
    var adverPic: String
        get() = getSharedPreferences("adverPic", "")
        set(value) = putSharedPreferences("adverPic", value)
    //启动页积分
    var integration: String
        get() = getSharedPreferences("integration", "")
        set(value) = putSharedPreferences("integration", value)

    //忽略权限申请时间戳----权限名称：申请时间戳
    fun setPermissionApplyTime(key: String, value: String) {
        putSharedPreferences(key, value)
    }

    /**
     * These keys share one namespace with the named properties; a key never written returns "0".
     */
    fun getPermissionApplyTime(key: String): String {
        return getSharedPreferences(key, "0")
    }

    /**
     * apply queues the disk write and returns at once, so a read right after sees the new value
     * from memory even before it reaches disk.
     */
    private fun putSharedPreferences(name: String?, value: String?) {
        prefs
            .edit()
            .putString(name, value)
            .apply()
    }

    /**
     * Every caller in this class passes a non-null default, so an absent key returns that default
     * rather than tripping the !!.
     */
    private fun getSharedPreferences(name: String?, defaultValue: String?): String {
        return prefs
            .getString(name, defaultValue)!!

    }

    /**
     * commit writes synchronously and returns true only if the change reached storage; unlike
     * logout it also drops language, balance, isFirst and permission timestamps.
     */
    fun clearSp(): Boolean {
        val editor = prefs.edit()
        editor.clear()
        return editor.commit()
    }

    fun logout() {
        prefs.edit()
        // Each assignment issues its own apply, eight writes in all; id returns to "0" to match
        // its getter default, while language, balance and launch-screen values survive.
        paymentPassword = ""
        authorization = ""
        login = "false"
        head = ""
        id = "0"
        nickName = ""
        pwd = ""
        userName = ""
    }



}
