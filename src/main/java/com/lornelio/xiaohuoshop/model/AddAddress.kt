/*
 * Packs the five address fields into one JSON object, passes it through unEncodeData and sends it
 * to the service's addAddress call, returning its HttpResult as is.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import org.json.JSONObject

suspend fun UserModel.requestAddAddress(
    name: String,
    phone: String,
    region: String,
    address: String,
    isDefault: String
): HttpResult<Any> {
    return ServiceCreators.getService().addAddress(
        unEncodeData(JSONObject().apply {
            put("name",name)
            put("phone",phone)
            put("region_id",region) //区域id
            put("address", address)
            // isDefault is sent as the caller's String, with no conversion or check here.
            put("is_default",isDefault)
        })
    )
}
