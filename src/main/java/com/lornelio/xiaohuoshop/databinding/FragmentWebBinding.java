/*
 * Holds the views of a web page screen as final non-null fields, set once by a concrete subclass:
 * a title bar, a button, a progress bar, a swipe-to-refresh container and a com.tencent.smtt.sdk
 * WebView, all inside a LinearLayout.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.example.view.view.TitleBarView;
import com.tencent.smtt.sdk.WebView;

/** Binding for R.layout.fragment_web (see DataBinderMapperImpl). */
public abstract class FragmentWebBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnJs;

    @NonNull
    public final LinearLayout llWeb;

    @NonNull
    public final SwipeRefreshLayout swRefresh;

    @NonNull
    public final TitleBarView viewTitle;

    @NonNull
    public final ProgressBar webProgress;

    @NonNull
    public final WebView webView;

    /**
     * llWeb is the layout root in the concrete binding, so the root and its children arrive
     * through the same parameter list; _localFieldCount sizes the base class's observer tracking.
     */
    protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnJs, LinearLayout llWeb, SwipeRefreshLayout swRefresh, TitleBarView viewTitle, ProgressBar webProgress, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJs = btnJs;
        this.llWeb = llWeb;
        this.swRefresh = swRefresh;
        this.viewTitle = viewTitle;
        this.webProgress = webProgress;
        this.webView = webView;
    }
}
