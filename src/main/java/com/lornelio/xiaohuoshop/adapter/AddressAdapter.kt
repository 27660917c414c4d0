/*
 * Lists addresses with a default label and a per-row selection circle. The edit label routes to
 * the address set screen with the row's address id. When isEdit is false, a row tap posts that
 * address on the default EventBus and finishes the host Activity, which must be the adapter's
 * context.
 */
package com.lornelio.xiaohuoshop.adapter

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xiaohuoshop.BR
import com.lornelio.xiaohuoshop.R
import com.example.common.base.KtBaseBindAdapter
import com.example.common.bean.AddressItemBean
import com.example.common.bean.KSEventBusBean
import com.example.common.util.CCRouter
import org.greenrobot.eventbus.EventBus

/**
 * Rows bind through the shared base adapter, with the AddressItemBean variable id passed to it
 * together with the row layout.
 */
class AddressAdapter : KtBaseBindAdapter<AddressItemBean>(R.layout.item_address, BR.AddressItemBean) {

    var isEdit = true

    override fun convert(
        baseViewHolder: BaseViewHolder,
        dataBinding: ViewDataBinding?,
        entity: AddressItemBean
    ) {
        super.convert(baseViewHolder, dataBinding, entity)
        val tvEdit = baseViewHolder.getView<AppCompatTextView>(R.id.tv_edit)
        val tvDefault = baseViewHolder.getView<AppCompatTextView>(R.id.tv_is_default)
        val vSelect = baseViewHolder.getView<View>(R.id.view_select)
        // Only is_default equal to 1 shows the label; any other value sets it to GONE.
        tvDefault.isVisible = entity.is_default == 1
        vSelect.setBackgroundResource(
            if (!entity.isSelect) {
                R.drawable.bg_circle_stroke_e5e6eb
            } else {
                R.mipmap.icon_agress_s
            }
        )
        tvEdit.setOnClickListener {
            CCRouter.navigate("/app/user/info/address/set", mapOf("addressId" to entity.address_id))
        }
        vSelect.setOnClickListener {
            // Flips the flag on the bean itself and rebinds every row, so the circle is redrawn
            // from isSelect above.
            entity.isSelect = !entity.isSelect
            notifyDataSetChanged()
        }
        // A disabled item view does not turn taps into clicks, so the listener below fires only
        // when isEdit is false; isEdit defaults to true.
        baseViewHolder.itemView.isEnabled = !isEdit
        baseViewHolder.itemView.setOnClickListener {
            EventBus.getDefault().post(KSEventBusBean.Address(entity))
            (mContext as Activity).finish()
        }
    }

}
