/*
 * Looks up one address by address_id through the service's getAddress call, returning the answer
 * as an HttpResult wrapping AddressItemBean.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.AddressItemBean
import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import org.json.JSONObject

suspend fun UserModel.requestAddressDetail(addressId:String): HttpResult<AddressItemBean> {
    return ServiceCreators.getService().getAddress(
        unEncodeData(JSONObject().apply {
            put("address_id",addressId)
        })
    )
}
