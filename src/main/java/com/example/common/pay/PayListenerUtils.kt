package com.example.common.pay

import android.content.Context

/**
 * The screens waiting for the result of a WeChat payment. WXPayEntryActivity reports each result
 * here; every waiting listener gets it once, since a listener stands for one payment attempt.
 */
object PayListenerUtils {
    private val listeners = mutableListOf<PayResultListener>()

    fun getInstance(context: Context): PayListenerUtils = this

    fun addListener(listener: PayResultListener) {
        listeners.add(listener)
    }

    fun addSuccess() = dispatch { it.onPaySuccess() }

    fun addError() = dispatch { it.onPayError() }

    fun addCancel() = dispatch { it.onPayCancel() }

    private fun dispatch(result: (PayResultListener) -> Unit) {
        val waiting = listeners.toList()
        listeners.clear()
        waiting.forEach(result)
    }
}
