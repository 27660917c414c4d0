/*
 * Centered consent dialog built from the dialog_user_secret layout. Two text links open
 * RichTextActivity with an id and title extra, confirming reports 1 to the action callback, and
 * cancelling ends the process.
 */
package com.lornelio.xiaohuoshop.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.activity.pay.RichTextActivity
import com.example.common.base.KtBaseDialog2
import kotlin.system.exitProcess

class SplashDialog(context: Context, var action:(Int)->Unit) :
    KtBaseDialog2(context, Gravity.CENTER) {

    lateinit var tvAgreement: AppCompatTextView
    lateinit var tvCancel: AppCompatTextView
    lateinit var tvSecrete: AppCompatTextView
    lateinit var tvSure: AppCompatTextView

    override fun getContentView(): Int {
        return R.layout.dialog_user_secret
    }

    /**
     * The lateinit views are only assigned here, so touching them before initView runs throws.
     */
    override fun initView() {
        tvSecrete = findViewById(R.id.tv_secret)
        tvAgreement = findViewById(R.id.tv_agreement)
        tvCancel = findViewById(R.id.tv_cancel)
        tvSure = findViewById(R.id.tv_sure)
        // The tv_secret view opens the page with id "3" under the user-agreement title, and
        // tv_agreement opens id "4" under the privacy-policy title.
        tvSecrete.setOnClickListener {
            Intent(context,RichTextActivity::class.java).apply {
                putExtra("id","3")
                putExtra("title","用户协议")
            }.also { context.startActivity(it) }
        }

        tvAgreement.setOnClickListener {
            Intent(context,RichTextActivity::class.java).apply {
                putExtra("id","4")
                putExtra("title","隐私政策")
            }.also { context.startActivity(it) }
        }

        // Confirming does not dismiss the dialog, so the caller's callback must close it if
        // needed.
        tvSure.setOnClickListener {
            action.invoke(1)
        }

        // Declining the terms closes the app
        tvCancel.setOnClickListener {
            // exitProcess(0) stops the process right after the dialog closes.
            dismiss()
            exitProcess(0)
        }
    }
}
