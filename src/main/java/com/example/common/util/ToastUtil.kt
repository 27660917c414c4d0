/*
 * Shows a message through ToastUtils, which BaseApplication initialises once the terms are agreed.
 */
package com.example.common.util

import com.hjq.toast.ToastUtils

object ToastUtil {
    fun showToast(msg: String) = ToastUtils.show(msg)
}
