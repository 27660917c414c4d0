/*
 * Fills a video row's like count, name and description from its VideoItemBean. The child views are
 * looked up by id into slots 1 to 5, with the RelativeLayout root in slot 0. The constructor
 * invalidates, setVideoItemBean sets bit 0x1 and asks for a rebind, and executeBindings takes and
 * clears mDirtyFlags under the lock before writing. The CustomVideo player and LikeButton are
 * mapped but never written here.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lornelio.xiaohuoshop.BR;
import com.lornelio.xiaohuoshop.R;

public class ItemVideoBindingImpl extends ItemVideoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids map to the slots the constructor casts: 1 is the player, 2 the like button, 3
        // the like count, 4 the name and 5 the description.
        sViewsWithIds.put(R.id.videoplayer, 1);
        sViewsWithIds.put(R.id.img_like, 2);
        sViewsWithIds.put(R.id.tv_like, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.like.LikeButton) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.lornelio.xiaohuoshop.view.CustomVideo) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so a pending 0x1 is absorbed into the full redraw; both bits
            // lead to the same writes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the VideoItemBean id is recognized; any other id returns false.
        if (BR.VideoItemBean == variableId) {
            setVideoItemBean((com.example.common.bean.VideoItemBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVideoItemBean(@Nullable com.example.common.bean.VideoItemBean VideoItemBean) {
        this.mVideoItemBean = VideoItemBean;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.VideoItemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit rewrites all three texts. A null bean writes nothing, so the views keep the
        // previous bean's text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mVideoItemBean != null) {
                // String.valueOf makes the count text; for example, 12 likes shows as 12.
                tvLike.setText(String.valueOf(mVideoItemBean.getLikes()));
                tvName.setText(mVideoItemBean.getName());
                tvDescription.setText(mVideoItemBean.getDescription());
            }
        }
    }
}
