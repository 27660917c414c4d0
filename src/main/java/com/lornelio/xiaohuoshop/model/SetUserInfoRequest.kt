/*
 * Sends a nickname and optional avatar change to the user-info endpoint in one JSON body.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import org.json.JSONObject

/**
 * 用户信息变化－昵称、头像变化
 */
suspend fun UserModel.setUserInfoRequest(name: String, avatarId: String?): HttpResult<Any> {
    return ServiceCreators.service.setUserInfo(unEncodeData(JSONObject().apply {
        put("nickname", name)
        put("username",name)
        // A null avatarId puts no avatar_id key in the body.
        put("avatar_id", avatarId)
    }))
}
