/*
 * Fills a discount row's price, name and date from a DiscountItemBean. setDiscountItemBean and
 * setVariable store the bean, raise bit 0x1 and schedule a rebind, while invalidateAll raises 0x2.
 * executeBindings swaps the flags to zero under the lock. When either bit is set and a bean
 * exists, it writes the formatted price, the coupon name and the formatted date straight into the
 * views.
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

public class ItemDiscountBindingImpl extends ItemDiscountBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // tv_use is found by id and takes slot 4. The root and the three tagged text views fill
        // slots 0 to 3, five slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_use, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 price, 2 name, 3 date, 4 use. The casts route them to the
        // superclass's rlRoot, tvDate, tvName, tvPrice and tvUse parameters.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // tvUse is not cleared here, since it was located by id.
        this.rlRoot.setTag(null);
        this.tvPrice.setTag(null);
        this.tvName.setTag(null);
        this.tvDate.setTag(null);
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
        // A matching id with a value that is not a DiscountItemBean throws ClassCastException at
        // the cast.
        if (BR.DiscountItemBean == variableId) {
            setDiscountItemBean((com.example.common.bean.DiscountItemBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDiscountItemBean(@Nullable com.example.common.bean.DiscountItemBean DiscountItemBean) {
        this.mDiscountItemBean = DiscountItemBean;
        synchronized (this) {
            // For example, a bean set before the first pass turns 0x2 into 0x3, and the mask still
            // sees both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.DiscountItemBean);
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
        if ((dirtyFlags & 0x3L) != 0) {
            // Reading the field once into a local means all three setText calls use the same bean,
            // even if the field is replaced meanwhile.
            com.example.common.bean.DiscountItemBean item = mDiscountItemBean;
            // Without a bean the views are not written and keep their previous text.
            if (item != null) {
                // TextView.setText is called directly, so the text is set on every pass even when
                // it is unchanged.
                tvPrice.setText(item.getFormatPrice());
                tvName.setText(item.getCoupon_name());
                tvDate.setText(item.getFormatDate());
            }
        }
    }
}
