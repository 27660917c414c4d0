/*
 * Holds references to the six text views of the activity_sure_pay layout and supplies static
 * factories that inflate that layout or attach to an already inflated view. Each overload without
 * a component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * twin. That twin passes R.layout.activity_sure_pay to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Because the class is abstract, a concrete subclass must hand the views to
 * the protected constructor.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornelio.xiaohuoshop.R;

public abstract class ActivitySurePayBinding extends ViewDataBinding {
  public final AppCompatTextView tvBuy;

  public final AppCompatTextView tvMerchantName;

  public final AppCompatTextView tvOrderSerial;

  public final AppCompatTextView tvPayTime;

  public final AppCompatTextView tvPrice;

  public final AppCompatTextView tvProductName;

  /**
   * The view arguments are kept as given in the final fields; _localFieldCount tells
   * ViewDataBinding how many observable local fields this binding watches.
   */
  protected ActivitySurePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBuy, AppCompatTextView tvMerchantName, AppCompatTextView tvOrderSerial,
      AppCompatTextView tvPayTime, AppCompatTextView tvPrice, AppCompatTextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBuy = tvBuy;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderSerial = tvOrderSerial;
    this.tvPayTime = tvPayTime;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  public static ActivitySurePayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurePayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivitySurePayBinding>inflateInternal(inflater, R.layout.activity_sure_pay, root, attachToRoot, component);
  }

  public static ActivitySurePayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurePayBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with false gives a detached view without parent layout parameters, so the
    // caller must add it to a container.
    return ViewDataBinding.<ActivitySurePayBinding>inflateInternal(inflater, R.layout.activity_sure_pay, null, false, component);
  }

  public static ActivitySurePayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurePayBinding bind(View view, Object component) {
    // The cast holds only when view was inflated from activity_sure_pay, since
    // ViewDataBinding.bind picks the binding by that layout id.
    return (ActivitySurePayBinding)bind(component, view, R.layout.activity_sure_pay);
  }
}
