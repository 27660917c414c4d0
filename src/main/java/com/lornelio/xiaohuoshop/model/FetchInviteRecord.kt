/*
 * Builds a JSONObject holding page and limit, passes it through the receiver UserModel's
 * unEncodeData, and sends that value to getInviteRecord.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.bean.InviteInfo
import com.example.common.net.ServiceCreators
import org.json.JSONObject

suspend fun UserModel.fetchInviteRecord(page: Int, limit: Int): HttpResult<InviteInfo> {
    return ServiceCreators.getService().getInviteRecord(JSONObject().run {
        put("page", page)
        put("limit", limit)
        // run returns this last expression, so the unEncodeData result is the request argument,
        // not the JSONObject itself.
        unEncodeData(this)
    })
}
