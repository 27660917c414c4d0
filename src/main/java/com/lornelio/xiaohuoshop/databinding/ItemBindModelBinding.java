/*
 * Declares the name and number text views of an item row and the BindModel shown in them. The
 * concrete subclass implements setBindModel, and getBindModel returns whatever was last set, or
 * null.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.lornelio.xiaohuoshop.model.BindModel;

/** Binding for R.layout.item_bind_model (see DataBinderMapperImpl). */
public abstract class ItemBindModelBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @Bindable
    protected BindModel mBindModel;

    protected ItemBindModelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    public abstract void setBindModel(@Nullable BindModel bindModel);

    @Nullable
    public BindModel getBindModel() {
        return mBindModel;
    }
}
