/*
 * Puts id_card and real_name into one JSON body, runs it through unEncodeData and returns whatever
 * the service's auth call gives back.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import org.json.JSONObject

suspend fun UserModel.requestAuth(
    id_card: String,
    real_name: String
): HttpResult<Any> {
    return ServiceCreators.getService().auth(
        unEncodeData(JSONObject().apply {
            put("id_card", id_card)
            put("real_name", real_name)
        })
    )
}
