/*
 * Exposes eleven views of one layout as final fields set once by the protected constructor: five
 * edit texts, a button, four image views and a text view. A subclass finds the views in the
 * inflated tree and passes them in parameter order, while the base ViewDataBinding keeps the root
 * view and the rebinding state.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_register (see DataBinderMapperImpl). */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRegister;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etSurePassword;

    @NonNull
    public final ImageView imgAgree;

    /**
     * Typed AppCompatImageView, unlike the plain ImageView fields, so the layout must use that
     * class or a subclass for this view.
     */
    @NonNull
    public final AppCompatImageView imgCode;

    @NonNull
    public final ImageView imgPwd;

    @NonNull
    public final ImageView imgSurePwd;

    @NonNull
    public final AppCompatTextView tvAgreement;

    /**
     * Parameters are in alphabetical field order, which differs from the layout's slot order;
     * swapping two EditText arguments still compiles.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRegister, EditText etAccount, EditText etCode, EditText etInviteCode, EditText etPassword, EditText etSurePassword, ImageView imgAgree, AppCompatImageView imgCode, ImageView imgPwd, ImageView imgSurePwd, AppCompatTextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etInviteCode = etInviteCode;
        this.etPassword = etPassword;
        this.etSurePassword = etSurePassword;
        this.imgAgree = imgAgree;
        this.imgCode = imgCode;
        this.imgPwd = imgPwd;
        this.imgSurePwd = imgSurePwd;
        this.tvAgreement = tvAgreement;
    }
}
