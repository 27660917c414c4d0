/*
 * Declares the typed binding for the activity_base_list layout: a title bar, a SmartRefreshLayout
 * around a RecyclerView, and two included layouts exposed as child bindings for the empty state
 * and the loading overlay. The static inflate and bind factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_base_list, defaulting to
 * DataBindingUtil's default component. It has the same members as the address-list binding except
 * the two action text views.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xiaohuoshop.R;
import com.example.common.databinding.LayoutBaseLoadingBinding;
import com.example.common.databinding.LayoutEmptyBinding;
import com.example.view.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBaseListBinding extends ViewDataBinding {
  /**
   * Included layouts are typed as bindings, giving access to their own views and variables.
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

  /**
   * All views and child bindings come in resolved; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBaseLoadingBinding baseDialog, LayoutEmptyBinding emptyView,
      SmartRefreshLayout refreshView, RecyclerView rlView, TitleBarView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseDialog = baseDialog;
    this.emptyView = emptyView;
    this.refreshView = refreshView;
    this.rlView = rlView;
    this.titleView = titleView;
  }

  /**
   * The layout is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_base_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseListBinding>inflateInternal(inflater, R.layout.activity_base_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root view detached.
   */
  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_base_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseListBinding>inflateInternal(inflater, R.layout.activity_base_list, null, false, component);
  }

  /**
   * Casts the result, so the view must be the root of an activity_base_list inflation.
   */
  public static ActivityBaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBaseListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseListBinding)bind(component, view, R.layout.activity_base_list);
  }
}
