/*
 * Shows a centered confirmation dialog. Confirming dismisses it and then calls action with 1,
 * while cancelling only dismisses it.
 */
package com.lornelio.xiaohuoshop.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.lornelio.xiaohuoshop.R
import com.example.common.base.KtBaseDialog2

class ConfirmReceiptDialog(context: Context, var action: (Int) -> Unit) :
    KtBaseDialog2(context, Gravity.CENTER) {
    lateinit var tvCancel: AppCompatTextView
    lateinit var tvSure: AppCompatTextView
    var orderId = 0
    override fun initView() {
        tvSure = findViewById(R.id.tv_sure)
        tvCancel = findViewById(R.id.tv_cancel)
        // Here dismiss runs before action, the reverse of the other dialogs, and action always
        // receives 1.
        tvSure.setOnClickListener {
            dismiss()
            action(1)
        }
        // Cancel never invokes action.
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun getContentView() = R.layout.dialog_confirm_receipt
}
