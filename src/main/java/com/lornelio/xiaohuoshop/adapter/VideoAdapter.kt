/*
 * Lists videos, each with a player set to its file, a cover poster and a like button. Like and
 * unlike change the bean's count and label at once. The change is then reported through action
 * with the video id, and what happens to it is left to the caller.
 */
package com.lornelio.xiaohuoshop.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xiaohuoshop.BR
import com.lornelio.xiaohuoshop.R
import com.lornelio.xiaohuoshop.view.CustomVideo
import com.example.common.base.KtBaseBindAdapter
import com.example.common.bean.VideoItemBean
import com.example.common.util.GlideUtil
import com.like.LikeButton
import com.like.OnLikeListener

class VideoAdapter(
    var action: Function2<Boolean, String, Unit>
) : KtBaseBindAdapter<VideoItemBean>(R.layout.item_video, BR.VideoItemBean) {

    override fun convert(
        baseViewHolder: BaseViewHolder,
        dataBinding: ViewDataBinding?,
        entity: VideoItemBean
    ) {
        super.convert(baseViewHolder, dataBinding, entity)
        val player = baseViewHolder.getView<CustomVideo>(R.id.videoplayer)
        val like = baseViewHolder.getView<LikeButton>(R.id.img_like)
        val tvLike = baseViewHolder.getView<AppCompatTextView>(R.id.tv_like)
        // Restores the bean's like state, since a recycled button may still hold another row's.
        like.isLiked = entity.is_like
        player.setUp(entity.file_url, "")
        player.posterImageView.scaleType = ImageView.ScaleType.FIT_XY
        GlideUtil.loadImage(player.posterImageView, entity.cover_url, mContext)
        like.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                // For example, with likes at 5, a like shows 6 and calls action(true, video_id);
                // an unlike brings it back to 5 and calls action(false, video_id).
                entity.likes++
                tvLike.text = entity.likes.toString()
                action(true, entity.video_id)
            }

            override fun unLiked(likeButton: LikeButton) {
                entity.likes--
                tvLike.text = entity.likes.toString()
                action(false, entity.video_id)
            }

        })
    }

}
