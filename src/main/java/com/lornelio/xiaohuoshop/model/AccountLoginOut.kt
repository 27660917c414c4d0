/*
 * Builds a JSON body holding only captcha_code, passes it through unEncodeData and returns the
 * service's accountLoginOut result unchanged.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import org.json.JSONObject

suspend fun UserModel.requestAccountLoginOut(captchaCode: String): HttpResult<Any> {
    return ServiceCreators.getService().accountLoginOut(
        unEncodeData(JSONObject().apply {
            put("captcha_code", captchaCode)
        })
    )
}
