/*
 * Wraps a caller-supplied layout in a dialog that reports both buttons to one callback as SURE (0)
 * or CANCEL (1) from KtBaseDialog2. The layout must contain tv_cancel, tv_sure and tv_content
 * views.
 */
package com.example.common.base

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.appcompat.widget.AppCompatTextView
import com.example.common.R

/**
 * 使用任意布局传入的对话框
 */
class CommonLayoutDialog (context: Context, var layoutInt: Int, gravity: Int, var action: ((button:Int) -> Unit)): KtBaseDialog2(context, gravity) {

    lateinit var tvCancel: AppCompatTextView
    lateinit var tvSure: AppCompatTextView
    lateinit var tvTitle: AppCompatTextView
    lateinit var tvContent: AppCompatTextView

    /**
     * tvContent is assigned only in initView, which runs when the dialog is first created by show,
     * so calling this earlier throws an uninitialized-property error.
     */
    fun setContent(content:SpannableStringBuilder){
        tvContent.text = content
    }
    override fun initView() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvSure = findViewById(R.id.tv_sure)
        tvContent = findViewById(R.id.tv_content)
        tvCancel.setOnClickListener {
            dismiss()
            action(CANCEL)
        }
        tvSure.setOnClickListener {
            dismiss()
            action(SURE)
        }
    }

    override fun getContentView(): Int {
        return layoutInt
    }

    override fun needMatch(): Boolean {
        return true
    }
}
