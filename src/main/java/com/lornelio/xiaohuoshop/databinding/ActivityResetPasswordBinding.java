/*
 * Exposes eleven views of one layout as final fields set once through the protected constructor:
 * four edit texts, a button, two text views, three image views and a LinearLayout. A subclass
 * finds them in the inflated tree, while the base ViewDataBinding keeps the root and the rebinding
 * state.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_reset_password (see DataBinderMapperImpl). */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
    /**
     * Typed AppCompatTextView, not Button, so only TextView methods are available on it, and the
     * layout element must be that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView btnCode;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final EditText etSurePwd;

    @NonNull
    public final ImageView imgAgree;

    @NonNull
    public final ImageView imgPwd;

    @NonNull
    public final ImageView imgSurePwd;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final AppCompatTextView tvAgreement;

    /**
     * Parameter order is alphabetical by field, and the subclass must supply each slot in this
     * order.
     */
    protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView btnCode, Button btnSure, EditText etAccount, EditText etCode, EditText etPwd, EditText etSurePwd, ImageView imgAgree, ImageView imgPwd, ImageView imgSurePwd, LinearLayout llDialog, AppCompatTextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCode = btnCode;
        this.btnSure = btnSure;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etPwd = etPwd;
        this.etSurePwd = etSurePwd;
        this.imgAgree = imgAgree;
        this.imgPwd = imgPwd;
        this.imgSurePwd = imgSurePwd;
        this.llDialog = llDialog;
        this.tvAgreement = tvAgreement;
    }
}
