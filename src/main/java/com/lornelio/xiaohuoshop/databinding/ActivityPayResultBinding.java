/*
 * Exposes five views of one layout, a LinearLayout and four text views, as final fields that the
 * protected constructor sets once. A subclass locates the views in the inflated tree and passes
 * them in parameter order, while the base ViewDataBinding keeps the root view and the rebinding
 * state.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_pay_result (see DataBinderMapperImpl). */
public abstract class ActivityPayResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llIntegral;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvPrice;

    protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llIntegral, TextView tvHome, TextView tvIntegral, TextView tvOrder, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llIntegral = llIntegral;
        this.tvHome = tvHome;
        this.tvIntegral = tvIntegral;
        this.tvOrder = tvOrder;
        this.tvPrice = tvPrice;
    }
}
