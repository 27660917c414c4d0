/*
 * Gives direct fields for the code input, the code and phone text views and the confirm text of
 * the activity_operate_password layout, and the static factories that produce the binding. The
 * short inflate calls fill in the default component and defer to the deprecated overloads, which
 * call ViewDataBinding.inflateInternal; bind does the same through ViewDataBinding.bind.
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
public abstract class ActivityOperatePasswordBinding extends ViewDataBinding {

    /**
     * Parameters follow the alphabetical order etCode, tvCode, tvPhone, tvSure, not the order the
     * views appear in the layout, so callers must match them by name.
     */
    protected ActivityOperatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText etCode
            , AppCompatTextView tvCode
            , AppCompatTextView tvPhone
            , AppCompatTextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.tvCode = tvCode;
        this.tvPhone = tvPhone;
        this.tvSure = tvSure;
    }

    //UI
    public final AppCompatEditText etCode;
    public final AppCompatTextView tvCode;
    public final AppCompatTextView tvPhone;
    public final AppCompatTextView tvSure;


    //******************************Inflate方法(通过 DataBindingUtil.inflate() 初始化)**********************************
    @NonNull
    public static ActivityOperatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOperatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding whose concrete type the library's mapper picks from
        // R.layout.activity_operate_password.
        return ViewDataBinding.<ActivityOperatePasswordBinding>inflateInternal(inflater, R.layout.activity_operate_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOperatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOperatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null as parent with attachToRoot false returns a detached root view.
        return ViewDataBinding.<ActivityOperatePasswordBinding>inflateInternal(inflater, R.layout.activity_operate_password, null, false, component);
    }

    public static ActivityOperatePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOperatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands back any binding already stored on the view instead of creating a second one.
        return (ActivityOperatePasswordBinding) bind(component, view, R.layout.activity_operate_password);
    }
}
