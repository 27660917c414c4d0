/*
 * Fetches region data as a CityBean from getAddressRegion, sending no body and needing no
 * UserModel.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.CityBean
import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators

suspend fun requestAddressRegion(): HttpResult<CityBean> {
    return ServiceCreators.getService().getAddressRegion()
}
