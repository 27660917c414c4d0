/*
 * Declares the data-binding type for fragment_base_list: a SmartRefreshLayout, a RecyclerView
 * named rlView, and two nested bindings from the common module for loading and empty views. Unlike
 * the dialog bindings, it extends ViewDataBinding, and its instances come from ViewDataBinding's
 * inflateInternal and bind. These calls choose the object from the layout id. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * forms that take one.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBaseListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBaseLoadingBinding baseDialog;

  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rlView;

  protected FragmentBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBaseLoadingBinding baseDialog, LayoutEmptyBinding emptyView,
      SmartRefreshLayout refreshView, RecyclerView rlView) {
    // _localFieldCount is passed through so ViewDataBinding can size its tracking of observed
    // variables for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseDialog = baseDialog;
    this.emptyView = emptyView;
    this.refreshView = refreshView;
    this.rlView = rlView;
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation routes end here or in the no-parent form below, always with
    // R.layout.fragment_base_list. The library therefore decides which object to create, and
    // callers never construct this abstract type directly.
    return ViewDataBinding.<FragmentBaseListBinding>inflateInternal(inflater, R.layout.fragment_base_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form with a parent, but with no parent and no attaching, so the root is returned
    // standalone.
    return ViewDataBinding.<FragmentBaseListBinding>inflateInternal(inflater, R.layout.fragment_base_list, null, false, component);
  }

  public static FragmentBaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout's id, and the cast narrows the general
    // result to this type.
    return (FragmentBaseListBinding)bind(component, view, R.layout.fragment_base_list);
  }
}
