/*
 * Sends only the page to getMessageList, wrapped in a JSONObject with a limit and passed through
 * the receiver UserModel's unEncodeData.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.bean.MessageBean
import com.example.common.net.ServiceCreators
import org.json.JSONObject

suspend fun UserModel.fetchMessageList(page: Int): HttpResult<MessageBean> =
    ServiceCreators.getService().getMessageList(JSONObject().run {
        put("page", page)
        // The page size is fixed at 10 here, unlike fetchInviteRecord, which takes its limit from
        // the caller.
        put("limit",10)
        unEncodeData(this)
    })
