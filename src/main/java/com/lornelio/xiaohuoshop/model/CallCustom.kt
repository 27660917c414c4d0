/*
 * Returns callCustom's string-to-string TreeMap directly, needing no UserModel and sending no
 * body.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import java.util.TreeMap

suspend fun callCustom(): HttpResult<TreeMap<String, String>> {
    return ServiceCreators.getService().callCustom()
}
