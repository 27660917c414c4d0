/*
 * Abstract binding type holding seven final view references, including a Banner, a
 * SmartRefreshLayout and a TextSwitcher, all assigned once by the constructor from views the
 * subclass locates.
 */
package com.lornelio.xiaohuoshop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/** Binding for R.layout.fragment_home (see DataBinderMapperImpl). */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;

    @NonNull
    public final LinearLayout llAuth;

    @NonNull
    public final FrameLayout nativeAdContainer;

    /**
     * In the concrete subclass this field is the layout's root view, not a child found by id.
     */
    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final RelativeLayout rlRewardVideo;

    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final TextSwitcher vwSwitcher;

    /**
     * Parameters run in the fields' alphabetical order; a subclass must pass its views in exactly
     * this sequence.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, LinearLayout llAuth, FrameLayout nativeAdContainer, SmartRefreshLayout refreshView, RelativeLayout rlRewardVideo, RelativeLayout rlVideo, TextSwitcher vwSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.llAuth = llAuth;
        this.nativeAdContainer = nativeAdContainer;
        this.refreshView = refreshView;
        this.rlRewardVideo = rlRewardVideo;
        this.rlVideo = rlVideo;
        this.vwSwitcher = vwSwitcher;
    }
}
