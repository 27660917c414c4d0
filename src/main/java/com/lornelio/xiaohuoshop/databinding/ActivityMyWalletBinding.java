/*
 * Gives typed access to the three text views of the activity_my_wallet layout, plus the static
 * entry points that create or look up its binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the wallet layout id, and both bind overloads end in
 * ViewDataBinding.bind, so the library's mapper picks the concrete subclass, not this class.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornelio.xiaohuoshop.R;

@SuppressWarnings("ALL")
public abstract class ActivityMyWalletBinding extends ViewDataBinding {

    /**
     * The concrete subclass calls this after it has walked the view tree; the three views go into
     * final fields so callers can reach them without findViewById.
     */
    protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView tvHuifu
            , AppCompatTextView tvLianlian
            , AppCompatTextView tvYibao) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHuifu = tvHuifu;
        this.tvLianlian = tvLianlian;
        this.tvYibao = tvYibao;
    }

    //UI
    public final AppCompatTextView tvHuifu;
    public final AppCompatTextView tvLianlian;
    public final AppCompatTextView tvYibao;


    //******************************Inflate方法(通过 DataBindingUtil.inflate() 初始化)**********************************
    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component DataBindingUtil holds as default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root's layout params are not
        // resolved against any container and the caller must attach the root itself.
        return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
    }

    public static ActivityMyWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already stored on the view if there is one; otherwise it builds one
        // from the inflated tree.
        return (ActivityMyWalletBinding) bind(component, view, R.layout.activity_my_wallet);
    }
}
