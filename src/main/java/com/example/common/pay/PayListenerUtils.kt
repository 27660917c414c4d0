package com.example.common.pay

import android.content.Context

/**
 * The screen waiting for the result of a WeChat payment. Each payment adds its listener just
 * before it asks WeChat, so the newest listener stands for the payment WeChat answers next (an
 * earlier request left unanswered is given up). WXPayEntryActivity reports each result here, and
 * the listener gets it once.
 */
object PayListenerUtils {
    private var listener: PayResultListener? = null

    /**
     * The context is not kept; every caller gets the one shared object.
     */
    fun getInstance(context: Context): PayListenerUtils = this

    fun addListener(listener: PayResultListener) {
        this.listener = listener
    }

    fun addSuccess() = take()?.onPaySuccess()

    fun addError() = take()?.onPayError()

    fun addCancel() = take()?.onPayCancel()

    /**
     * The listener is cleared before it is reported to, so a second result for the same payment
     * reaches no one.
     */
    private fun take() = listener.also { listener = null }
}
