/*
 * Defers wrapping and binding the feed ad until its container reaches a window; renderAdView uses
 * this when the load listener has no Activity. On the first attach it looks up an Activity from
 * the container, falling back to the wrapper's context. It then builds the TanxAdView around the
 * inflated view, adds it to the container and binds the Tanx interaction listener. Detaching does
 * nothing.
 */
package com.norrinix.wrapper;

import android.content.Context;
import android.view.View;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.norrinix.ActivityFinder;
import com.norrinix.ReaperLog;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;
import com.norrinix.loader.view.GdtFrameLayout;

/**
 * 广告容器 attach 到窗口时的监听
 * for信息流
 */
public class AttachWindowListener implements GdtFrameLayout.AttachedToWindowListener {
    public boolean attached;
    public final View view;
    public final NativeViewBinder binder;
    public final ITanxFeedAd ad;
    public final SimpleNativeAdCallBack adCallBack;
    public final NativeAdListener listener;
    public final NativeAdCallBackImpl owner;

    public AttachWindowListener(NativeAdCallBackImpl owner, View view, NativeViewBinder binder, ITanxFeedAd ad, SimpleNativeAdCallBack adCallBack, NativeAdListener listener) {
        this.owner = owner;
        this.view = view;
        this.binder = binder;
        this.ad = ad;
        this.adCallBack = adCallBack;
        this.listener = listener;
        this.attached = false;
    }

    @Override
    public void onAttachedToWindow() {
        // Later attach events, such as a view being re-added to a list, are ignored, so the
        // container never gets a second TanxAdView.
        if (!this.attached) {
            this.attached = true;
            ReaperLog.debug(TanxSDKWrapper.getTag(), "requestNativeAd#onADLoaded#getAdView#onAttachedToWindow_" + owner.feedAd.getBidInfo().getCreativeItem().getTitle());
            Context context = ActivityFinder.findActivity(this.owner.gdtParent);
            // Without an Activity the wrapper's context is used to build the TanxAdView.
            if (context == null) {
                ReaperLog.debug(TanxSDKWrapper.getTag(), "activity not found");
                context = owner.loadListener.requester.wrapper.context;
            }

            // gdtParent is a mutable field on the owner. Building and binding only happen when it
            // is set.
            if (owner.gdtParent != null) {
                TanxAdView adView = NativeAdCallBackImpl.createAdView(this.owner, context, view, binder);
                this.owner.gdtParent.addView(adView);
                NativeAdCallBackImpl.bindFeedAdView(owner, ad, adView, adCallBack, listener);
            }
        }
    }

    /**
     * The attached flag is never reset here, so only the first attach builds the view.
     */
    @Override
    public void onDetachedFromWindow() {
    }
}
