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
        set(integration) = putSharedPreferences("paymentPassword", integration)

    //id
    var id: String
        get() = getSharedPreferences("id","0")
        set(integration) = putSharedPreferences("id", integration)

    //head
    var head: String
        get() = getSharedPreferences("cover","")
        set(integration) = putSharedPreferences("cover", integration)

    //昵称
    var nickName: String
        get() = getSharedPreferences("nickName","")
        set(integration) = putSharedPreferences("nickName", integration)

    //当前语言
    var language: String
        get() = getSharedPreferences("language", "")
        set(integration) = putSharedPreferences("language", integration)

    //Authorization
    var authorization: String
        get() = getSharedPreferences("token", "")
        set(integration) = putSharedPreferences("token", integration)

    //用户名
    var userName: String
        get() = getSharedPreferences("user","")
        set(integration) = putSharedPreferences("user", integration)

    //密码
    var pwd: String
        get() = getSharedPreferences("pwd","")
        set(integration) = putSharedPreferences("pwd", integration)

    //登录后 true 未登录后 false


    var login: String
        get() = getSharedPreferences("ydb_login", "")
        set(integration) = putSharedPreferences("ydb_login", integration)


    /**
     * Only the exact string "true" counts as logged in.
     */
    fun isLogin(): Boolean {
        return login == "true"
    }

    fun setIsFirst() {
        putSharedPreferences("isFirst", "1")
    }

    fun getIsFirst(): String {
        return getSharedPreferences("isFirst", "")
    }

    //用户余额
    var balance: String
        get() = getSharedPreferences("balance", "")
        set(balance) = putSharedPreferences("balance", balance)

    //启动页状态
    var startStatus: String
        get() = getSharedPreferences("startStatus", "")
        set(balance) = putSharedPreferences("startStatus", balance)

    //默认启动页
    var adverPic: String
        get() = getSharedPreferences("adverPic", "")
        set(balance) = putSharedPreferences("adverPic", balance)
    //启动页积分
    var integration: String
        get() = getSharedPreferences("integration", "")
        set(integration) = putSharedPreferences("integration", integration)

    //忽略权限申请时间戳----权限名称：申请时间戳
    fun setPermissionApplyTime(key: String, value: String) {
        putSharedPreferences(key, value)
    }

    /**
     * Keys share the file with the fixed keys above, so a permission name equal to one of them
     * would overwrite it; a missing entry reads as "0".
     */
    fun getPermissionApplyTime(key: String): String {
        return getSharedPreferences(key, "0")
    }

    private fun putSharedPreferences(name: String?, value: String?) {
        prefs
            .edit()
            .putString(name, value)
            .apply()
    }

    /**
     * The non-null assertion relies on a non-null default, which every caller here passes; a
     * stored value of another type under the same key throws ClassCastException.
     */
    private fun getSharedPreferences(name: String?, s: String?): String {
        return prefs
            .getString(name, s)!!

    }

    /**
     * Unlike the setters, this writes synchronously and reports success, and it removes every key,
     * including language and permission timestamps.
     */
    fun clearSp(): Boolean {
        val editor = prefs.edit()
        editor.clear()
        return editor.commit()
    }

    /**
     * Clears only the session fields below and leaves language, balance, launch-page and
     * permission timestamps in place; each setter is a separate apply(), so the writes are not one
     * atomic edit.
     */
    fun logout() {
        prefs.edit()
        paymentPassword = ""
        authorization = ""
        // Stored as the string "false", which isLogin() reads the same as the empty default.
        login = "false"
        head = ""
        // Resets to "0", matching the getter's default, not to an empty string.
        id = "0"
        nickName = ""
        pwd = ""
        userName = ""
    }



}
