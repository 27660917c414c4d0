/*
 * Gives typed fields for the two images and three text views of the activity_order_detail layout,
 * holds one bindable OrderModel variable, and offers the static ways to inflate or bind the
 * layout. The model lives in the protected field mOrderModel; reads go through getOrderModel and
 * writes go through the abstract setOrderModel, which a concrete subclass must supply. Inflation
 * and lookup route to ViewDataBinding.inflateInternal and ViewDataBinding.bind with the same
 * layout id.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornelio.xiaohuoshop.R;
import com.lornelio.xiaohuoshop.model.OrderModel;

@SuppressWarnings("ALL")
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    /**
     * Stores the five views in final fields; the model is not passed here and starts as null.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imgLocation
            , AppCompatImageView imgProduct
            , AppCompatTextView tvCustom
            , AppCompatTextView tvLogistics
            , AppCompatTextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLocation = imgLocation;
        this.imgProduct = imgProduct;
        this.tvCustom = tvCustom;
        this.tvLogistics = tvLogistics;
        this.tvSure = tvSure;
    }

    //UI
    public final AppCompatImageView imgLocation;
    public final AppCompatImageView imgProduct;
    public final AppCompatTextView tvCustom;
    public final AppCompatTextView tvLogistics;
    public final AppCompatTextView tvSure;


    //******************************成员属性 getter 和 setter **********************************

    //@Bindable 表示使用导出的字段（关联到BR文件里面的id值）

    //默认为protected防止将变量暴露给外部使用，并为其生成get和set方法
    @Bindable protected OrderModel mOrderModel;

    //对外暴露get方法
    public OrderModel getOrderModel() {
        // Returns null until a model has been stored.
        return mOrderModel;
    }

    //set方法，供外部修改变量，由实现类完成
    public abstract void setOrderModel(@Nullable OrderModel orderModel);



    //******************************Inflate方法(通过 DataBindingUtil.inflate() 初始化)**********************************
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root comes back detached.
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
    }

    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already on the view if one exists, so any model set earlier on it is
        // kept.
        return (ActivityOrderDetailBinding) bind(component, view, R.layout.activity_order_detail);
    }
}
