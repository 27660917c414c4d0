/*
 * Suspends on the shared service's getLoginOutCode call, returning its untyped HttpResult.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators

suspend fun fetchLoginOutCode(): HttpResult<Any> = ServiceCreators.getService().getLoginOutCode()
