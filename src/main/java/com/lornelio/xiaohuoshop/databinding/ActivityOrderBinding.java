/*
 * Exposes the indicator, title bar and ViewPager2 of the activity_order layout and the static ways
 * to inflate or bind it. Each inflate overload ends in ViewDataBinding.inflateInternal and each
 * bind overload in ViewDataBinding.bind, keyed on R.layout.activity_order; the short forms add the
 * default component.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lornelio.xiaohuoshop.R;
import com.example.view.view.TitleBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("ALL")
public abstract class ActivityOrderBinding extends ViewDataBinding {

    /**
     * Takes magic, titleView and viewPager in that fixed order; the subclass supplies them from
     * their array slots.
     */
    protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MagicIndicator magic
            , TitleBarView titleView
            , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magic = magic;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    //UI
    public final MagicIndicator magic;
    public final TitleBarView titleView;
    public final ViewPager2 viewPager;


    //******************************Inflate方法(通过 DataBindingUtil.inflate() 初始化)**********************************
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches the new root to root only when root is non-null and attachToRoot is true;
        // otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add getRoot() to a container.
        return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
    }

    public static ActivityOrderBinding bind(@NonNull View view) {
        // Reuses a binding already on the view if there is one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderBinding) bind(component, view, R.layout.activity_order);
    }
}
