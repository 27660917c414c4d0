/*
 * Base binding for the activity_system_set layout; it exposes no view fields, only the inflate and
 * bind factories. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass R.layout.activity_system_set to inflateInternal
 * or bind.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornelio.xiaohuoshop.R;

public abstract class ActivitySystemSetBinding extends ViewDataBinding {
  /**
   * Only the component, root and local field count are passed on to ViewDataBinding; there are no
   * views to store.
   */
  protected ActivitySystemSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivitySystemSetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemSetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySystemSetBinding>inflateInternal(inflater, R.layout.activity_system_set, root, attachToRoot, component);
  }

  public static ActivitySystemSetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemSetBinding inflate(LayoutInflater inflater, Object component) {
    // The null parent and false leave the inflated view detached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ActivitySystemSetBinding>inflateInternal(inflater, R.layout.activity_system_set, null, false, component);
  }

  public static ActivitySystemSetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemSetBinding bind(View view, Object component) {
    // The cast holds only when view came from activity_system_set.
    return (ActivitySystemSetBinding)bind(component, view, R.layout.activity_system_set);
  }
}
