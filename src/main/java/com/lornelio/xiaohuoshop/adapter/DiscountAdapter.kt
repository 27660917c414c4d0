/*
 * Lists discounts, dimming used (status 1) and expired (status 2) rows and disabling their use
 * button. The use button posts the discount on the default EventBus and finishes the host
 * Activity, which must be the adapter's context.
 */
package com.lornelio.xiaohuoshop.adapter

import android.app.Activity
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xiaohuoshop.BR
import com.lornelio.xiaohuoshop.R
import com.example.common.base.KtBaseBindAdapter
import com.example.common.bean.DiscountItemBean
import com.example.common.bean.KSEventBusBean
import org.greenrobot.eventbus.EventBus

class DiscountAdapter : KtBaseBindAdapter<DiscountItemBean>(R.layout.item_discount, BR.DiscountItemBean) {

    var isEdit = true

    override fun convert(
        baseViewHolder: BaseViewHolder,
        dataBinding: ViewDataBinding?,
        entity: DiscountItemBean
    ) {
        super.convert(baseViewHolder, dataBinding, entity)
        val tvUse = baseViewHolder.getView<AppCompatTextView>(R.id.tv_use)
        val rlRoot = baseViewHolder.getView<RelativeLayout>(R.id.rl_root)
        // Any status other than 1 or 2, including 0 or an unknown value, is treated as usable.
        when (entity.status) {
            1 -> {
                rlRoot.alpha = 0.3f
                tvUse.isEnabled = false
                tvUse.text = "已使用"
            }

            2 -> {
                rlRoot.alpha = 0.3f
                tvUse.isEnabled = false
                tvUse.text = "已过期"
            }

            else -> {
                // Restores full opacity, since a recycled view may still carry the 0.3 alpha of a
                // used or expired row.
                rlRoot.alpha = 1f
                // The label too, which a recycled view may still hold from a used or expired row.
                tvUse.text = "立即使用"
                // Usable rows accept taps only when isEdit is false, and isEdit defaults to true.
                tvUse.isEnabled = !isEdit
            }
        }
        tvUse.setOnClickListener {
            EventBus.getDefault().post(KSEventBusBean.DisCount(entity))
            (mContext as Activity).finish()
        }
    }

}
