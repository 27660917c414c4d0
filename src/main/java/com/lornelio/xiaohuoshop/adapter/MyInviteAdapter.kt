/*
 * Lists invited users, loading each avatar after the base adapter binds the row's data.
 */
package com.lornelio.xiaohuoshop.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xiaohuoshop.BR
import com.lornelio.xiaohuoshop.R
import com.example.common.base.KtBaseBindAdapter
import com.example.common.bean.InviteListBean
import com.example.common.util.GlideUtil
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Rows bind through the base adapter with the InviteListBean variable id.
 */
class MyInviteAdapter : KtBaseBindAdapter<InviteListBean>(R.layout.item_my_invite, BR.InviteListBean) {

    override fun convert(
        baseViewHolder: BaseViewHolder,
        dataBinding: ViewDataBinding?,
        entity: InviteListBean
    ) {
        super.convert(baseViewHolder, dataBinding, entity)
        val imgHead = baseViewHolder.getView<RoundedImageView>(R.id.img_head)
        // A null or empty avatar_url falls back to the default face, which also clears an avatar
        // left on a recycled view.
        if (entity.avatar_url.isNullOrEmpty().not()) {
            GlideUtil.loadImageUser(mContext, entity.avatar_url, imgHead)
        } else {
            imgHead.setImageResource(R.drawable.mine_userface_default)
        }
    }

}
