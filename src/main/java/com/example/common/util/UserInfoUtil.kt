/*
 * Reads JSON stored under the USERINFO and CONFIG keys through Prefs and parses it with a new Gson
 * each call; each getter returns null when Prefs gives null.
 */
package com.example.common.util

import com.example.common.bean.ConfigBean
import com.example.common.bean.UserInfoDetail
import com.example.common.ext.Prefs
import com.google.gson.Gson

class UserInfoUtil {
    companion object {
        fun getUserInfo():UserInfoDetail?{
           return Prefs.getString("USERINFO")?.let {
               Gson().fromJson(it, UserInfoDetail::class.java)
            }
        }

        fun getConfig():ConfigBean? {
             return Prefs.getString("CONFIG")?.let { Gson().fromJson(it, ConfigBean::class.java) }
        }
    }
}
