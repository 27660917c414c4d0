/*
 * Suspends on the service from ServiceCreators.getService() and returns its getAppLogo HttpResult
 * holding a string-keyed TreeMap.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import java.util.TreeMap

suspend fun fetchAppLogo(): HttpResult<TreeMap<String, Any>> = ServiceCreators.getService().getAppLogo()
