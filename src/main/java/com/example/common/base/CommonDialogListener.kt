/*
 * Callbacks for CommonDialog's two buttons, called after the dialog is dismissed.
 */
package com.example.common.base

interface CommonDialogListener {
    fun cancel()
    fun sure()
}
