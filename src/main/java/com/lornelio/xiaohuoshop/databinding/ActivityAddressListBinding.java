/*
 * Declares the typed binding for the activity_address_list layout. It exposes the title bar, a
 * SmartRefreshLayout wrapping a RecyclerView, two action text views, and two included layouts held
 * as their own bindings: an empty view and a loading overlay. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_address_list, defaulting to DataBindingUtil's default component. It declares
 * no variables; the subclass supplies the views and handles rebinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xiaohuoshop.R;
import com.example.common.databinding.LayoutBaseLoadingBinding;
import com.example.common.databinding.LayoutEmptyBinding;
import com.example.view.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAddressListBinding extends ViewDataBinding {
  /**
   * Included layouts are held as child bindings rather than views, so callers reach their inner
   * views and variables through them.
   */
  @NonNull
  public final LayoutBaseLoadingBinding baseDialog;

  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final TitleBarView titleView;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * The subclass passes in every view and child binding already resolved; _localFieldCount tells
   * the base class how many observable slots to reserve.
   */
  protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBaseLoadingBinding baseDialog, LayoutEmptyBinding emptyView,
      SmartRefreshLayout refreshView, RecyclerView rlView, TitleBarView titleView,
      AppCompatTextView tvDelete, AppCompatTextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseDialog = baseDialog;
    this.emptyView = emptyView;
    this.refreshView = refreshView;
    this.rlView = rlView;
    this.titleView = titleView;
    this.tvDelete = tvDelete;
    this.tvSure = tvSure;
  }

  /**
   * Inflates with the default binding component; the layout joins root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_address_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_address_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, null, false, component);
  }

  /**
   * Expects a view inflated from activity_address_list, because the result is cast to this type.
   */
  public static ActivityAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddressListBinding)bind(component, view, R.layout.activity_address_list);
  }
}
