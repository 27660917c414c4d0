/*
 * Exposes the RecyclerView and SmartRefreshLayout of the activity_test_bind layout as final
 * fields, with static factories that inflate the layout or bind an existing view. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass R.layout.activity_test_bind to
 * ViewDataBinding.inflateInternal or bind. The abstract class relies on a subclass to supply both
 * views through the protected constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTestBindBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The views are kept as given; _localFieldCount tells ViewDataBinding how many observable local
   * fields to watch.
   */
  protected ActivityTestBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rl, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rl = rl;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static ActivityTestBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached from it.
    return ViewDataBinding.<ActivityTestBindBinding>inflateInternal(inflater, R.layout.activity_test_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view, so the caller must add it to a container.
    return ViewDataBinding.<ActivityTestBindBinding>inflateInternal(inflater, R.layout.activity_test_bind, null, false, component);
  }

  @NonNull
  public static ActivityTestBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_test_bind.
    return (ActivityTestBindBinding)bind(component, view, R.layout.activity_test_bind);
  }
}
