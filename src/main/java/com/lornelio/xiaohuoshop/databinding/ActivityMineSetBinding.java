/*
 * Holds typed references to seven views of one layout so callers reach them as fields instead of
 * finding each by id. The fields are final and set once by the protected constructor, which a
 * subclass calls after locating the views in the inflated tree. The base ViewDataBinding keeps the
 * root view and the rebinding state.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_mine_set (see DataBinderMapperImpl). */
public abstract class ActivityMineSetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final LinearLayout llSecret;

    @NonNull
    public final LinearLayout llService;

    @NonNull
    public final LinearLayout llSuggest;

    @NonNull
    public final TextView tvAccountLoginOut;

    @NonNull
    public final TextView tvLoginOut;

    @NonNull
    public final WebView webView;

    /**
     * Arguments must arrive in exactly this order; swapping two of the same type still compiles
     * but wires the wrong view to a field.
     */
    protected ActivityMineSetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgLogo, LinearLayout llSecret, LinearLayout llService, LinearLayout llSuggest, TextView tvAccountLoginOut, TextView tvLoginOut, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.llSecret = llSecret;
        this.llService = llService;
        this.llSuggest = llSuggest;
        this.tvAccountLoginOut = tvAccountLoginOut;
        this.tvLoginOut = tvLoginOut;
        this.webView = webView;
    }
}
