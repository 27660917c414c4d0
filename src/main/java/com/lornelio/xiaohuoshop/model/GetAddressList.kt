/*
 * Requests one page of the address list from getAddressList, sending page and limit through
 * unEncodeData.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.AddressListBean
import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import org.json.JSONObject

suspend fun UserModel.requestAddressList(page:Int): HttpResult<AddressListBean> {
    return ServiceCreators.getService().getAddressList(
        unEncodeData(JSONObject().apply {
            put("page",page)
            // limit is fixed at 10, so callers choose only which page to fetch.
            put("limit",10)
        })
    )
}
