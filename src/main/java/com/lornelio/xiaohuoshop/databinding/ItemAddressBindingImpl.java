/*
 * Fills an address item's name, phone and address text views from an AddressItemBean. Setting the
 * bean through setAddressItemBean or setVariable stores it, raises flag 0x1 and schedules a
 * rebind, while invalidateAll raises 0x2 instead. executeBindings swaps the flags to zero under
 * the lock. If either bit was set, it reads the three strings from the bean, or uses null for all
 * three when no bean is set, and pushes them into the views.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lornelio.xiaohuoshop.BR;

public class ItemAddressBindingImpl extends ItemAddressBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout plus three tagged text views. No id map is needed
        // because every view is located by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the address view, slot 1 the name and slot 2 the phone, matching the
        // superclass parameter order tvAddress, tvName, tvPhone.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, separate from the 0x1 variable bit; both fall inside
            // the 0x3 mask checked in executeBindings.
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
        // Only the address bean id is accepted. A value of another type under that id fails the
        // cast with a ClassCastException.
        if (BR.AddressItemBean == variableId) {
            setAddressItemBean((com.example.common.bean.AddressItemBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAddressItemBean(@Nullable com.example.common.bean.AddressItemBean AddressItemBean) {
        this.mAddressItemBean = AddressItemBean;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll. For example, flags of 0x2 become 0x3,
            // which is still nonzero when masked with 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear about the new bean before the views are refreshed on the
        // scheduled pass.
        notifyPropertyChanged(BR.AddressItemBean);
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
        // Worked case: after setAddressItemBean alone the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // views update. With flags of 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            String phone = null;
            String address = null;
            // A null bean leaves all three strings null, so the views are blanked rather than left
            // showing the previous item.
            if (mAddressItemBean != null) {
                name = mAddressItemBean.getName();
                phone = mAddressItemBean.getPhone();
                address = mAddressItemBean.getAddressDetail();
            }
            // The adapter skips setText when the new text equals the current text, which avoids
            // needless work on rebinding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, phone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, address);
        }
    }
}
