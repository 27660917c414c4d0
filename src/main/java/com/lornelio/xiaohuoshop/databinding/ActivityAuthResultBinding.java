/*
 * Declares the typed binding for the activity_auth_result layout, holding final references to
 * three text views and no variables. All static inflate and bind factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_auth_result, and the overloads
 * without a component use DataBindingUtil's default one.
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

public abstract class ActivityAuthResultBinding extends ViewDataBinding {
  /**
   * Final and non-null, fixed at construction for the binding's lifetime.
   */
  @NonNull
  public final AppCompatTextView tvFail;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTop;

  /**
   * Receives the three text views already resolved by the concrete binding; _localFieldCount is
   * forwarded unchanged to the base class.
   */
  protected ActivityAuthResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvFail, AppCompatTextView tvSure, AppCompatTextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFail = tvFail;
    this.tvSure = tvSure;
    this.tvTop = tvTop;
  }

  /**
   * Uses the default binding component; the inflated tree is added to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static ActivityAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_auth_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthResultBinding>inflateInternal(inflater, R.layout.activity_auth_result, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view, so nothing is attached.
   */
  @NonNull
  public static ActivityAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_auth_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthResultBinding>inflateInternal(inflater, R.layout.activity_auth_result, null, false, component);
  }

  /**
   * The returned binding is cast to this type, so the view must come from activity_auth_result.
   */
  public static ActivityAuthResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAuthResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthResultBinding)bind(component, view, R.layout.activity_auth_result);
  }
}
