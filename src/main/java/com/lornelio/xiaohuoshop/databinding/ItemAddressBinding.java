/*
 * Declares the three text views of an address list item and the AddressItemBean they display. The
 * bean sits in a protected field that the concrete subclass's setter writes and its rebind pass
 * reads.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.example.common.bean.AddressItemBean;

/** Binding for R.layout.item_address (see DataBinderMapperImpl). */
public abstract class ItemAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @Bindable
    protected AddressItemBean mAddressItemBean;

    protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAddress, TextView tvName, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    public abstract void setAddressItemBean(@Nullable AddressItemBean AddressItemBean);

    @Nullable
    public AddressItemBean getAddressItemBean() {
        return mAddressItemBean;
    }
}
