/*
 * Centered dialog that reads a name from an edit field and hands the trimmed text to the action
 * callback when the user confirms; cancel just closes it.
 */
package com.lornelio.xiaohuoshop.dialog

import android.content.Context
import android.view.Gravity
import com.lornelio.xiaohuoshop.databinding.DialogSetNameBinding
import com.example.common.base.KtBaseDialog
import com.example.common.base.WatcherAdapter

class SetNameDialog(
    context: Context,
    var action: (String) -> Unit
) : KtBaseDialog<DialogSetNameBinding>(context, Gravity.CENTER) {
    override fun getViewBinding() = DialogSetNameBinding.inflate(layoutInflater)

    override fun needMatch() = true

    override fun initView() {
        binding.etName.addTextChangedListener(object : WatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener {
            // The dialog closes before the check, so confirming with blank or whitespace-only
            // input closes it without calling action.
            dismiss()
            if (binding.etName.text.toString().trim().isNotEmpty()) {
                // For example, "  Tom " is passed as "Tom".
                action.invoke(binding.etName.text.toString().trim())
            }
        }
    }
}
