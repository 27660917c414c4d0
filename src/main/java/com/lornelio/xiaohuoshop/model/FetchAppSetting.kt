/*
 * Suspends on the shared service's getAppSetting call and returns its HttpResult holding a TreeMap
 * of string keys and values.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import java.util.TreeMap

suspend fun fetchAppSetting(): HttpResult<TreeMap<String, String>> = ServiceCreators.getService().getAppSetting()
