/*
 * Shows a centered dialog where the user asks for a code and then confirms with what they typed.
 * The send button notifies the listener and hands itself to IdentifyCodeTool.startTime2. The
 * confirm button passes the trimmed input to action and then closes the dialog.
 */
package com.lornelio.xiaohuoshop.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.lornelio.xiaohuoshop.R
import com.example.common.base.KtBaseDialog2
import com.example.common.util.IdentifyCodeTool

class AccountLoginOutDialog(
    context: Context,
    var listener: AccountListener,
    var action: (String) -> Unit
) : KtBaseDialog2(context, Gravity.CENTER) {
    lateinit var tvCancel: AppCompatTextView
    lateinit var tvSure: AppCompatTextView
    lateinit var tvCode: AppCompatEditText
    lateinit var tvSendCode: AppCompatTextView
    override fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvSure = findViewById(R.id.tv_sure)
        tvCode = findViewById(R.id.tv_code)
        tvSendCode = findViewById(R.id.tv_send_code)
        // The listener is notified first, and the button is then handed to startTime2.
        tvSendCode.setOnClickListener {
            listener.clickSend()
            IdentifyCodeTool.startTime2(tvSendCode)
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvSure.setOnClickListener {
            // Trimming means input typed as " 1234 " reaches action as "1234".
            action(tvCode.text.toString().trim())
            dismiss()
        }
    }

    override fun getContentView() = R.layout.dialog_account_login_out
}
