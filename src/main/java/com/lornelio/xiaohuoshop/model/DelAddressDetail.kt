/*
 * Sends a JSON body holding only address_id, through unEncodeData, to the service's delAddress
 * call and returns its HttpResult unchanged.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import org.json.JSONObject

suspend fun UserModel.requestDelAddressDetail(
    addressId: String
): HttpResult<Any> {
    return ServiceCreators.getService().delAddress(
        unEncodeData(JSONObject()
            .apply {
                put("address_id",addressId)
            })
    )
}
