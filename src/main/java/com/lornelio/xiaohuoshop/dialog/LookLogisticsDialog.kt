/*
 * Shows a centered dialog that displays a logistics company name and a tracking number, and closes
 * it when the confirm button is tapped.
 */
package com.lornelio.xiaohuoshop.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.lornelio.xiaohuoshop.R
import com.example.common.base.KtBaseDialog2

class LookLogisticsDialog(context: Context) : KtBaseDialog2(context, Gravity.CENTER) {
    lateinit var tvLogisticsName: AppCompatTextView
    lateinit var tvLogisticsNumber: AppCompatTextView
    lateinit var tvSure: AppCompatTextView
    override fun initView() {
        tvSure = findViewById(R.id.tv_sure)
        tvLogisticsName = findViewById(R.id.tv_logistics_name)
        tvLogisticsNumber = findViewById(R.id.tv_logistics_number)
        tvSure.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Requires initView to have run first, because the lateinit text views are only assigned
     * there; otherwise accessing them throws.
     */
    fun setLogistics(logisticsName: String, logisticsNum: String) {
        // For example, the name X and the number 123 show as "物流公司: X" and "快递单号: 123".
        tvLogisticsName.text = "物流公司: $logisticsName"
        tvLogisticsNumber.text = "快递单号: $logisticsNum"
    }

    override fun needMatch() = true

    override fun getContentView() = R.layout.dialog_look_logistics
}
