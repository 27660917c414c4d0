/*
 * Serializes the whole UpDateBean to JSON with Gson and submits it through jsonStr to the
 * submit-content endpoint.
 */
package com.lornelio.xiaohuoshop.model

import com.lornelio.xiaohuoshop.activity.user.UpDateBean
import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import com.google.gson.Gson

suspend fun UserModel.submitContentRequest(bean: UpDateBean): HttpResult<Any> {
    return ServiceCreators.service.submitContent(jsonStr(Gson().toJson(bean)))
}
