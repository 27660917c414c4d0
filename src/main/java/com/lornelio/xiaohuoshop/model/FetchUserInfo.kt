/*
 * Suspends on the shared service's getUserInfo call and returns its HttpResult holding a TreeMap
 * with string keys and untyped values.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import java.util.TreeMap

suspend fun fetchUserInfo(): HttpResult<TreeMap<String, Any>> = ServiceCreators.getService().getUserInfo()
