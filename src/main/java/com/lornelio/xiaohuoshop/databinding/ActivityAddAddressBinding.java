/*
 * Declares the typed binding for the activity_add_address layout: it keeps final references to the
 * switch, the three edit texts and the two text views, plus one bindable UserModel variable. The
 * static inflate and bind factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_add_address, using the default binding component unless one is passed. Writing
 * the variable is left to a subclass through the abstract setUserModel, while getUserModel just
 * reads the stored field.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornelio.xiaohuoshop.R;
import com.lornelio.xiaohuoshop.model.UserModel;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSelectArea;

  /**
   * Null until a subclass's setUserModel stores a value here.
   */
  @Bindable
  protected UserModel mUserModel;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount tells the base class how
   * many observable fields it will track.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch btnSwitch, AppCompatEditText etAddress, AppCompatEditText etName,
      AppCompatEditText etPhone, AppCompatTextView tvSave, AppCompatTextView tvSelectArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvSave = tvSave;
    this.tvSelectArea = tvSelectArea;
  }

  public abstract void setUserModel(@Nullable UserModel userModel);

  @Nullable
  public UserModel getUserModel() {
    return mUserModel;
  }

  /**
   * Inflates with the default binding component; the layout is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_add_address, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached anywhere.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_add_address, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must come from activity_add_address.
   */
  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
