/*
 * Holds the password input view and the forget-password text view of the activity_operate_many_pwd
 * layout, and offers the usual static ways to inflate or bind it. Every overload routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id, so renaming the
 * layout means changing it in all three places here.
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
import com.example.view.view.PasswordInputView;

@SuppressWarnings("ALL")
public abstract class ActivityOperateManyPwdBinding extends ViewDataBinding {

    /**
     * Subclasses pass the views in parameter order, petPwd then tvForgetPwd, whatever slots they
     * hold in the bindings array.
     */
    protected ActivityOperateManyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PasswordInputView petPwd
            , AppCompatTextView tvForgetPwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.petPwd = petPwd;
        this.tvForgetPwd = tvForgetPwd;
    }

    //UI
    public final PasswordInputView petPwd;
    public final AppCompatTextView tvForgetPwd;


    //******************************Inflate方法(通过 DataBindingUtil.inflate() 初始化)**********************************
    @NonNull
    public static ActivityOperateManyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks up the default component from DataBindingUtil, which is null unless the app has
        // set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOperateManyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOperateManyPwdBinding>inflateInternal(inflater, R.layout.activity_operate_many_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperateManyPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOperateManyPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root element's layout params are dropped until it is
        // added to a container.
        return ViewDataBinding.<ActivityOperateManyPwdBinding>inflateInternal(inflater, R.layout.activity_operate_many_pwd, null, false, component);
    }

    public static ActivityOperateManyPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperateManyPwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOperateManyPwdBinding) bind(component, view, R.layout.activity_operate_many_pwd);
    }
}
