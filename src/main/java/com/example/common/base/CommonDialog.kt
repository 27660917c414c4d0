/*
 * A centered, full-width confirm dialog fills in its title, content and confirm text in the
 * dialog_common_center layout and tells a CommonDialogListener which of its two buttons was
 * tapped.
 */
package com.example.common.base

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.example.common.R

class CommonDialog(context: Context, var title: String = "", var content: String = "",
                   var sure:String = "确定", var listener: CommonDialogListener) : KtBaseDialog2(context, Gravity.CENTER) {

    lateinit var tvCancel: AppCompatTextView
    lateinit var tvSure: AppCompatTextView
    lateinit var tvTitle: AppCompatTextView
    lateinit var tvContent: AppCompatTextView
    /**
     * This runs once, from the base onCreate, so changing title, content or sure after the dialog
     * is shown does not update the views.
     */
    override fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvCancel = findViewById(R.id.tv_cancel)
        tvSure = findViewById(R.id.tv_sure)
        tvTitle.text = title
        tvSure.text = sure
        tvContent.text = content
        // Each button dismisses the dialog first, then notifies the listener.
        tvCancel.setOnClickListener {
            dismiss()
            listener.cancel()
        }
        tvSure.setOnClickListener {
            dismiss()
            listener.sure()
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_common_center
    }

    override fun needMatch(): Boolean {
        return true
    }
}
