/*
 * Exposes two text views of one layout as final fields, assigned once through the protected
 * constructor that a subclass calls after locating them. The base ViewDataBinding holds the root
 * and the rebinding state.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_my_auth (see DataBinderMapperImpl). */
public abstract class ActivityMyAuthBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvName;

    protected ActivityMyAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvId, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvId = tvId;
        this.tvName = tvName;
    }
}
