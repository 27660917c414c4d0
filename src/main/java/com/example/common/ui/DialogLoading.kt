/*
 * A loading dialog centered on screen, with its content inflated from LayoutBaseLoadingBinding;
 * initView adds nothing, and the companion names the show and dismiss values.
 */
package com.example.common.ui

import android.content.Context
import android.view.Gravity
import com.example.common.base.KtBaseDialog
import com.example.common.databinding.LayoutBaseLoadingBinding

class DialogLoading(context: Context) : KtBaseDialog<LayoutBaseLoadingBinding>(context,
        Gravity.CENTER) {
    companion object {
        /**
         * The values of BaseViewModel.loading: show this dialog, dismiss it.
         */
        const val LOADING = 1
        const val LOADFINISH = 2
    }

    override fun getViewBinding(): LayoutBaseLoadingBinding {
        return LayoutBaseLoadingBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

}
