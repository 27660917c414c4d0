/*
 * Sends the same fields as requestAddAddress plus address_id, which picks the stored address to
 * overwrite, through unEncodeData to the service's setAddress call, and returns its HttpResult.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import org.json.JSONObject

suspend fun UserModel.requestChangeAddress(
    addressId: String,
    name: String,
    phone: String,
    region: String,
    address: String,
    isDefault: String
): HttpResult<Any> {
    return ServiceCreators.getService().setAddress(
        unEncodeData(JSONObject().apply {
            put("address_id", addressId)
            put("name",name)
            put("phone",phone)
            put("region_id",region) //区域id
            put("address", address)
            put("is_default",isDefault)

        })
    )
}
