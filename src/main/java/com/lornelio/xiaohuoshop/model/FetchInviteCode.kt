/*
 * Suspends on the shared service's getInviteCode call, returning its HttpResult wrapping a String.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators

suspend fun fetchInviteCode(): HttpResult<String> = ServiceCreators.getService().getInviteCode()
