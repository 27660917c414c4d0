/*
 * Shows a message's title, formatted creation time and content in three text views. The bean
 * arrives through setMessageBeanItem or setVariable, which set flag 0x1 and schedule a rebind,
 * while invalidateAll sets 0x2. On the pass, executeBindings takes and clears the flags under the
 * lock. If either bit is set, it pulls the three strings from the bean, using null for each when
 * no bean is set, and applies them through the text binding adapter.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lornelio.xiaohuoshop.BR;

public class ItemMessageBindingImpl extends ItemMessageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all located by tag: the root LinearLayout at 0, then the title, time and
        // content text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the content, 2 the time and 1 the title, matching the superclass order
        // tvContent, tvTime, tvTitle.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTime.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; paired with the variable bit 0x1 it makes up the 0x3
            // mask.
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
        // Returns true only for BR.MessageBeanItem, after forwarding to the typed setter; any
        // other id leaves the binding untouched.
        if (BR.MessageBeanItem == variableId) {
            setMessageBeanItem((com.example.common.bean.MessageBeanItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMessageBeanItem(@Nullable com.example.common.bean.MessageBeanItem MessageBeanItem) {
        this.mMessageBeanItem = MessageBeanItem;
        synchronized (this) {
            // OR-ing preserves a pending invalidate: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified at once; the views change only on the later scheduled pass.
        notifyPropertyChanged(BR.MessageBeanItem);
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
        // Any of 0x1, 0x2 or 0x3 passes the mask (for example 0x1 & 0x3 = 1); flags of 0 skip the
        // update.
        if ((dirtyFlags & 0x3L) != 0) {
            String title = null;
            String time = null;
            String content = null;
            // A null bean yields null for all three texts, which blanks the views.
            if (mMessageBeanItem != null) {
                title = mMessageBeanItem.getTitle();
                // The time text comes from formatCreateTime, so its format is decided in the bean.
                time = mMessageBeanItem.formatCreateTime();
                content = mMessageBeanItem.getContent();
            }
            // The adapter calls setText only when the text differs from what the view already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }
}
