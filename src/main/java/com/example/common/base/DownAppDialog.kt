/*
 * A centered download-progress dialog shows a bar fixed to 0–100 and a matching percentage label,
 * both updated through setData. Tapping outside does not close it.
 */
package com.example.common.base

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.example.common.R

/**
 * 下载应用进度框对话框
 */
class DownAppDialog(context: Context) : KtBaseDialog2(context, Gravity.CENTER) {

    lateinit var mProgress: ProgressBar
    lateinit var mTvProgress: AppCompatTextView

    override fun getContentView(): Int {
        return R.layout.dialog_update_app //自定义对话框xml布置文件
    }

    override fun initView() {
        mProgress = findViewById(R.id.progress)
        mTvProgress = findViewById(R.id.tv_progress)
        mProgress.max = 100
        mProgress.progress = 0
    }

    /**
     * 更新进度
     * @param current
     * @param total
     */
    fun setData(current: Int, total: Int) {
        // Current 30 of total 120 gives 0.25 × 100 = 25, shown as 25%. The double division keeps
        // the fraction until the final truncation to Int.
        val result = ((current.toDouble() / total) * 100).toInt()
        mProgress.progress = result
        mTvProgress.text = "$result%"
    }

    override fun isOutSide(): Boolean {
        return false
    }
}
