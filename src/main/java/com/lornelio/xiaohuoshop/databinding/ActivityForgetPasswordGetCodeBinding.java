/*
 * Holds the get-code layout's Button, phone EditText, imgAgree ImageView and agreement text view
 * as public final fields. The protected constructor fills them once, from views a subclass has
 * already found, so callers get direct view access without lookups.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_forget_password_get_code (see DataBinderMapperImpl). */
public abstract class ActivityForgetPasswordGetCodeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGetCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView imgAgree;

    @NonNull
    public final AppCompatTextView tvAgreement;

    /**
     * _root is the inflated layout's top view, and the four views are stored exactly as passed.
     */
    protected ActivityForgetPasswordGetCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGetCode, EditText etPhone, ImageView imgAgree, AppCompatTextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = btnGetCode;
        this.etPhone = etPhone;
        this.imgAgree = imgAgree;
        this.tvAgreement = tvAgreement;
    }
}
