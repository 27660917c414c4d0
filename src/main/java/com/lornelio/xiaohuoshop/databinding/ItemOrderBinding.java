/*
 * Holds the views of one order row and the order bean shown in it. The generated subclass fills
 * the view fields from its constructor and turns the bean into text and visibility on rebind.
 * Callers read the view fields directly, set the bean through setOrderListItemBean, and read it
 * back through getOrderListItemBean, which returns whatever was last set, including null.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.example.common.bean.OrderListItemBean;

/** Binding for R.layout.item_order (see DataBinderMapperImpl). */
public abstract class ItemOrderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgTag;

    @NonNull
    public final AppCompatTextView tvCustom;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final AppCompatTextView tvLook;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvOrderSn;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSpecs;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final AppCompatTextView tvSure;

    /**
     * Written only by the subclass's setter and returned unchanged by the getter below, so it is
     * null until a bean is set.
     */
    @Bindable
    protected OrderListItemBean mOrderListItemBean;

    /**
     * Each view argument is stored as given, so the subclass must pass them in this order;
     * swapping two arguments of the same type, such as two TextViews, would still compile and show
     * the data in the wrong view.
     */
    protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgTag, AppCompatTextView tvCustom, TextView tvGoodsName, AppCompatTextView tvLook, TextView tvNumber, TextView tvOrderSn, TextView tvPrice, TextView tvSpecs, TextView tvStatus, AppCompatTextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTag = imgTag;
        this.tvCustom = tvCustom;
        this.tvGoodsName = tvGoodsName;
        this.tvLook = tvLook;
        this.tvNumber = tvNumber;
        this.tvOrderSn = tvOrderSn;
        this.tvPrice = tvPrice;
        this.tvSpecs = tvSpecs;
        this.tvStatus = tvStatus;
        this.tvSure = tvSure;
    }

    /**
     * ItemOrderBindingImpl implements this by storing the bean, marking it dirty and scheduling a
     * rebind, rather than writing the views at once.
     */
    public abstract void setOrderListItemBean(@Nullable OrderListItemBean OrderListItemBean);

    @Nullable
    public OrderListItemBean getOrderListItemBean() {
        return mOrderListItemBean;
    }
}
