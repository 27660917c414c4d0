/*
 * Gives callers typed, non-null handles to the auth layout's button, its two EditText inputs and
 * its phone TextView. A subclass finds these views in the inflated tree and hands them to the
 * protected constructor.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_auth (see DataBinderMapperImpl). */
public abstract class ActivityAuthBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAuth;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final TextView tvPhone;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track; the
     * subclass passes 0.
     */
    protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAuth, EditText etName, EditText etNumber, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuth = btnAuth;
        this.etName = etName;
        this.etNumber = etNumber;
        this.tvPhone = tvPhone;
    }
}
