/*
 * Exposes the button, container, swipe refresh layout, title bar, progress bar and WebView of the
 * activity_web_rich layout. Static factories either inflate that layout or bind a view already
 * inflated from it. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass R.layout.activity_web_rich to
 * ViewDataBinding.inflateInternal or bind, while a subclass supplies the six views through the
 * protected constructor.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornelio.xiaohuoshop.R;
import com.example.view.view.TitleBarView;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityWebRichBinding extends ViewDataBinding {
  public final AppCompatButton btnJs;

  public final LinearLayout llWeb;

  public final SwipeRefreshLayout swRefresh;

  public final TitleBarView viewTitle;

  public final ProgressBar webProgress;

  public final WebView webView;

  /**
   * The views are kept as given, in the order btnJs, llWeb, swRefresh, viewTitle, webProgress,
   * webView; a subclass must pass them in that order.
   */
  protected ActivityWebRichBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnJs, LinearLayout llWeb, SwipeRefreshLayout swRefresh,
      TitleBarView viewTitle, ProgressBar webProgress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJs = btnJs;
    this.llWeb = llWeb;
    this.swRefresh = swRefresh;
    this.viewTitle = viewTitle;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  public static ActivityWebRichBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebRichBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityWebRichBinding>inflateInternal(inflater, R.layout.activity_web_rich, root, attachToRoot, component);
  }

  public static ActivityWebRichBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebRichBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and false give a detached view, so the caller must add it to a container.
    return ViewDataBinding.<ActivityWebRichBinding>inflateInternal(inflater, R.layout.activity_web_rich, null, false, component);
  }

  public static ActivityWebRichBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebRichBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from activity_web_rich, since ViewDataBinding.bind
    // selects the binding by that layout id.
    return (ActivityWebRichBinding)bind(component, view, R.layout.activity_web_rich);
  }
}
