/*
 * Writes a TestBean's name and number into a two-text row. The constructor maps three slots, the
 * LinearLayout root and the two TextViews, then invalidates. setTestBean and setVariable set dirty
 * bit 0x1 and request a rebind. executeBindings takes and clears mDirtyFlags under the lock, then
 * writes both texts when the bean is non-null.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lornelio.xiaohuoshop.BR;

public class ItemTestBindingImpl extends ItemTestBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: slot 0 is the root, slot 1 is tvName and slot 2 is tvNum. All are
        // found by binding tag, since no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only the TestBean id is recognized; any other id returns false and leaves the bean
        // unchanged.
        if (BR.TestBean == variableId) {
            setTestBean((com.lornelio.xiaohuoshop.bean.TestBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTestBean(@Nullable com.lornelio.xiaohuoshop.bean.TestBean TestBean) {
        this.mTestBean = TestBean;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll, so a full bind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.TestBean);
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
        // Either bit triggers the writes below, whether it came from a new bean or a full
        // invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves both texts as they were.
            if (mTestBean != null) {
                // TextViewBindingAdapter.setText skips the write when the new text equals the
                // current one, so an unchanged name does not reset the view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mTestBean.getName());
                // String.valueOf turns the number into text; for example, 7 becomes "7".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, String.valueOf(mTestBean.getNum()));
            }
        }
    }
}
