/*
 * Lists orders with a cover image; tapping a row opens the order detail route with the order id.
 */
package com.lornelio.xiaohuoshop.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xiaohuoshop.BR
import com.lornelio.xiaohuoshop.R
import com.example.common.base.KtBaseBindAdapter
import com.example.common.bean.OrderListItemBean
import com.example.common.util.CCRouter
import com.example.common.util.GlideUtil

class OrderAdapter : KtBaseBindAdapter<OrderListItemBean>(R.layout.item_order, BR.OrderListItemBean) {

    override fun convert(
        baseViewHolder: BaseViewHolder,
        dataBinding: ViewDataBinding?,
        entity: OrderListItemBean
    ) {
        super.convert(baseViewHolder, dataBinding, entity)
        GlideUtil.loadImage(baseViewHolder.getView<AppCompatImageView>(R.id.img_tag), entity.goods_cover_url, mContext)
        baseViewHolder.itemView.setOnClickListener {
            CCRouter.navigate("/app/user/info/order/detail", mapOf("orderId" to entity.order_id))
        }
        // Registers the three buttons with the adapter's item-child click listener, so their
        // actions are handled by whoever sets that listener, not here.
        baseViewHolder
            .addOnClickListener(R.id.tv_sure)
            .addOnClickListener(R.id.tv_look)
            .addOnClickListener(R.id.tv_custom)
    }

}
