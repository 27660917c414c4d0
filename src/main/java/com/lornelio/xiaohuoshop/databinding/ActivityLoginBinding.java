/*
 * Collects the login layout's ten views with ids (two Buttons, two EditTexts, two ImageViews and
 * four text views) into public final fields, so screen code can read input and attach listeners
 * without findViewById. A subclass locates the views and supplies them to the protected
 * constructor, which first passes the binding component, root and observed-field count to
 * ViewDataBinding.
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

/** Binding for R.layout.activity_login (see DataBinderMapperImpl). */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView imgAgree;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final AppCompatTextView tvAgreement;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvLoginType;

    /**
     * Parameters are in field-name order; a subclass must pass each view in its own place, since
     * the types alone do not tell the two Buttons or the three TextViews apart.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, Button btnRegister, EditText etAccount, EditText etPassword, ImageView imgAgree, ImageView imgLogo, AppCompatTextView tvAgreement, TextView tvForgetPwd, TextView tvGo, TextView tvLoginType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.imgAgree = imgAgree;
        this.imgLogo = imgLogo;
        this.tvAgreement = tvAgreement;
        this.tvForgetPwd = tvForgetPwd;
        this.tvGo = tvGo;
        this.tvLoginType = tvLoginType;
    }
}
