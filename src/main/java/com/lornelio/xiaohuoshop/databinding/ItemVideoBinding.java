/*
 * Holds a video row's player, like button, like count, name and description views, plus the
 * VideoItemBean for them. The generated subclass passes the five views to the constructor, all
 * found by id. It fills only the three texts from the bean, so the player and like button are
 * reached by callers through the public fields.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.example.common.bean.VideoItemBean;
import com.like.LikeButton;
import com.lornelio.xiaohuoshop.view.CustomVideo;

/** Binding for R.layout.item_video (see DataBinderMapperImpl). */
public abstract class ItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final LikeButton imgLike;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final AppCompatTextView tvLike;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final CustomVideo videoplayer;

    @Bindable
    protected VideoItemBean mVideoItemBean;

    /**
     * The arguments follow alphabetical field order, not slot order; the subclass passes slot 2 as
     * imgLike and slot 1 as videoplayer.
     */
    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, LikeButton imgLike, TextView tvDescription, AppCompatTextView tvLike, TextView tvName, CustomVideo videoplayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLike = imgLike;
        this.tvDescription = tvDescription;
        this.tvLike = tvLike;
        this.tvName = tvName;
        this.videoplayer = videoplayer;
    }

    /**
     * The subclass stores the bean, marks it dirty and schedules a rebind; views change on the
     * next pass, not during this call.
     */
    public abstract void setVideoItemBean(@Nullable VideoItemBean VideoItemBean);

    @Nullable
    public VideoItemBean getVideoItemBean() {
        return mVideoItemBean;
    }
}
