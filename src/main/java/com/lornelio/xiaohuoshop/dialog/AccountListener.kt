/*
 * Callback the login-out dialog invokes when its send-code button is tapped.
 */
package com.lornelio.xiaohuoshop.dialog

interface AccountListener {
    fun clickSend()
}
