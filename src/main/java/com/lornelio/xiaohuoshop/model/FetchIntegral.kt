/*
 * Suspends on the shared service's getIntegral call, returning its HttpResult wrapping an Int.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators

suspend fun fetchIntegral(): HttpResult<Int> = ServiceCreators.getService().getIntegral()
