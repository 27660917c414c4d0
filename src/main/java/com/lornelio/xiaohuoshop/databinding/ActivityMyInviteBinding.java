/*
 * Exposes ten views of one layout as final fields, among them a RecyclerView, a
 * SmartRefreshLayout, an ImageView and several text views. The protected constructor fills them
 * once, after a subclass has located the views. The base ViewDataBinding keeps the root and the
 * rebinding state.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for R.layout.activity_my_invite (see DataBinderMapperImpl). */
public abstract class ActivityMyInviteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCode;

    /**
     * Typed TextView; the subclass casts its slot to TextView, so the layout element must be a
     * TextView or a subclass of it.
     */
    @NonNull
    public final TextView imgFinish;

    @NonNull
    public final RecyclerView rlView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView tvAccord;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCopyCode;

    @NonNull
    public final TextView tvCopyUrl;

    @NonNull
    public final TextView tvInviteNum;

    @NonNull
    public final TextView tvSave;

    /**
     * Parameters follow alphabetical field order rather than layout order, so a caller must match
     * each slot to its parameter by name.
     */
    protected ActivityMyInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCode, TextView imgFinish, RecyclerView rlView, SmartRefreshLayout smartRefresh, TextView tvAccord, TextView tvCode, TextView tvCopyCode, TextView tvCopyUrl, TextView tvInviteNum, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCode = imgCode;
        this.imgFinish = imgFinish;
        this.rlView = rlView;
        this.smartRefresh = smartRefresh;
        this.tvAccord = tvAccord;
        this.tvCode = tvCode;
        this.tvCopyCode = tvCopyCode;
        this.tvCopyUrl = tvCopyUrl;
        this.tvInviteNum = tvInviteNum;
        this.tvSave = tvSave;
    }
}
