/*
 * Suspends on the shared service's getSuggestType call, returning its HttpResult wrapping a List
 * of String.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators

suspend fun fetchSuggestType(): HttpResult<List<String>> = ServiceCreators.getService().getSuggestType()
