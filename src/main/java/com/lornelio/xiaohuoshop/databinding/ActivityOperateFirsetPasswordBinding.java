/*
 * Exposes the two password entry fields and the confirm text view of the
 * activity_operate_firset_password layout, plus static factories that build the binding. Inflation
 * goes through ViewDataBinding.inflateInternal and lookup of an existing view goes through
 * ViewDataBinding.bind, each keyed by the same layout id; the non-deprecated overloads only add
 * the default component.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornelio.xiaohuoshop.R;

@SuppressWarnings("ALL")
public abstract class ActivityOperateFirsetPasswordBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the binding watches. The subclass passes
     * the views already cast, reading them out of the array that mapBindings filled.
     */
    protected ActivityOperateFirsetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText etPwd
            , AppCompatEditText etSurePwd
            , AppCompatTextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPwd = etPwd;
        this.etSurePwd = etSurePwd;
        this.tvSure = tvSure;
    }

    //UI
    public final AppCompatEditText etPwd;
    public final AppCompatEditText etSurePwd;
    public final AppCompatTextView tvSure;


    //******************************Inflate方法(通过 DataBindingUtil.inflate() 初始化)**********************************
    @NonNull
    public static ActivityOperateFirsetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The new root is added to root only when root is non-null and attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOperateFirsetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateFirsetPasswordBinding>inflateInternal(inflater, R.layout.activity_operate_firset_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateFirsetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the caller must add getRoot() to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOperateFirsetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateFirsetPasswordBinding>inflateInternal(inflater, R.layout.activity_operate_firset_password, null, false, component);
    }

    public static ActivityOperateFirsetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateFirsetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already stored on the view if there is one, so calling it twice on
        // the same view yields the same object.
        return (ActivityOperateFirsetPasswordBinding) bind(component, view, R.layout.activity_operate_firset_password);
    }
}
