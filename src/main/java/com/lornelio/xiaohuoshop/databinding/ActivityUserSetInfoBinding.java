/*
 * Exposes the head image, address row, address and code text views, and the name edit field of the
 * activity_user_set_info layout. Static factories inflate that layout or bind an existing view.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass R.layout.activity_user_set_info to
 * ViewDataBinding.inflateInternal or bind, and a subclass supplies the views through the protected
 * constructor.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornelio.xiaohuoshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityUserSetInfoBinding extends ViewDataBinding {
  public final RoundedImageView imgHead;

  public final LinearLayoutCompat llAddress;

  public final AppCompatTextView tvAddress;

  public final AppCompatTextView tvCode;

  public final AppCompatEditText tvName;

  /**
   * The views are stored as given in the order imgHead, llAddress, tvAddress, tvCode, tvName;
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields.
   */
  protected ActivityUserSetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgHead, LinearLayoutCompat llAddress, AppCompatTextView tvAddress,
      AppCompatTextView tvCode, AppCompatEditText tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  public static ActivityUserSetInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSetInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<ActivityUserSetInfoBinding>inflateInternal(inflater, R.layout.activity_user_set_info, root, attachToRoot, component);
  }

  public static ActivityUserSetInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSetInfoBinding inflate(LayoutInflater inflater, Object component) {
    // The null parent and false give a detached view that the caller must add to a container.
    return ViewDataBinding.<ActivityUserSetInfoBinding>inflateInternal(inflater, R.layout.activity_user_set_info, null, false, component);
  }

  public static ActivityUserSetInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSetInfoBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from activity_user_set_info.
    return (ActivityUserSetInfoBinding)bind(component, view, R.layout.activity_user_set_info);
  }
}
