/*
 * Declares the views of a discount coupon row together with the DiscountItemBean they display: a
 * RelativeLayout root, date, name and price text views, and an AppCompatTextView named tvUse. A
 * concrete subclass implements the setter that stores the bean and schedules a rebind.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.example.common.bean.DiscountItemBean;

/** Binding for R.layout.item_discount (see DataBinderMapperImpl). */
public abstract class ItemDiscountBinding extends ViewDataBinding {
    /**
     * rlRoot is also the layout root, so the root view is reachable as a named field here.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final AppCompatTextView tvUse;

    @Bindable
    protected DiscountItemBean mDiscountItemBean;

    protected ItemDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlRoot, TextView tvDate, TextView tvName, TextView tvPrice, AppCompatTextView tvUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRoot = rlRoot;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvUse = tvUse;
    }

    public abstract void setDiscountItemBean(@Nullable DiscountItemBean DiscountItemBean);

    @Nullable
    public DiscountItemBean getDiscountItemBean() {
        return mDiscountItemBean;
    }
}
