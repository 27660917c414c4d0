/*
 * Shows a bottom-anchored dialog that reports the user's pick to action as an integer code, then
 * dismisses itself.
 */
package com.lornelio.xiaohuoshop.dialog

import android.content.Context
import android.view.Gravity
import com.lornelio.xiaohuoshop.databinding.DialogChooseAvatarBinding
import com.example.common.base.KtBaseDialog

class ChooseAvatarDialog(context: Context, var action: (Int) -> Unit) :
    KtBaseDialog<DialogChooseAvatarBinding>(context, Gravity.BOTTOM) {
    override fun getViewBinding() = DialogChooseAvatarBinding.inflate(layoutInflater)
    override fun initView() {
        // Code 0 is sent for tvTake and code 1 for tvPic, so callers branch on these two values.
        binding.tvTake.setOnClickListener {
            action(0)
            dismiss()
        }
        binding.tvPic.setOnClickListener {
            action(1)
            dismiss()
        }
        // Cancel closes the dialog without calling action.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun needMatch() = true
}
