/*
 * Exposes the SmartRefreshLayout, RecyclerView and title text view of the activity_test_bind_list
 * layout, and offers static factories to inflate that layout or bind an existing view. The
 * overloads that take no component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass R.layout.activity_test_bind_list to inflateInternal
 * or bind.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xiaohuoshop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTestBindListBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshView;

  public final RecyclerView rlView;

  public final AppCompatTextView tvTitle;

  /**
   * Arguments arrive in the order refreshView, rlView, tvTitle; a subclass must pass its views in
   * that order.
   */
  protected ActivityTestBindListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshView, RecyclerView rlView, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshView = refreshView;
    this.rlView = rlView;
    this.tvTitle = tvTitle;
  }

  public static ActivityTestBindListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBindListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityTestBindListBinding>inflateInternal(inflater, R.layout.activity_test_bind_list, root, attachToRoot, component);
  }

  public static ActivityTestBindListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBindListBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and false return a detached view that the caller must add to a container.
    return ViewDataBinding.<ActivityTestBindListBinding>inflateInternal(inflater, R.layout.activity_test_bind_list, null, false, component);
  }

  public static ActivityTestBindListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBindListBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from activity_test_bind_list.
    return (ActivityTestBindListBinding)bind(component, view, R.layout.activity_test_bind_list);
  }
}
