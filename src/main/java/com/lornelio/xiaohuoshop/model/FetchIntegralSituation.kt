/*
 * Suspends on the shared service's getIntegralSituation call and returns its HttpResult, a TreeMap
 * of string keys to Int values.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import java.util.TreeMap

suspend fun fetchIntegralSituation(): HttpResult<TreeMap<String, Int>> {
    return ServiceCreators.getService().getIntegralSituation()
}
