/*
 * Gives screen code typed, non-null access to six views of the input-code layout: a Button, a code
 * EditText, an ImageView and three text views. A subclass resolves them from the inflated tree and
 * passes them to the protected constructor, which first hands the component, root and field count
 * to ViewDataBinding.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_forget_password_input_code (see DataBinderMapperImpl). */
public abstract class ActivityForgetPasswordInputCodeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final ImageView imgAgree;

    @NonNull
    public final AppCompatTextView tvAgreement;

    @NonNull
    public final AppCompatTextView tvCode;

    @NonNull
    public final TextView tvPhone;

    /**
     * Every field is final and is assigned only here.
     */
    protected ActivityForgetPasswordInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, EditText etCode, ImageView imgAgree, AppCompatTextView tvAgreement, AppCompatTextView tvCode, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etCode = etCode;
        this.imgAgree = imgAgree;
        this.tvAgreement = tvAgreement;
        this.tvCode = tvCode;
        this.tvPhone = tvPhone;
    }
}
