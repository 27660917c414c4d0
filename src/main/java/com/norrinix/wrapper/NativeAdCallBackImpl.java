/*
 * Wraps one Tanx feed ad as the SDK's SimpleNativeAdCallBack. It renders the ad, binds Tanx
 * interaction tracking and passes bid results to Tanx. renderAdView creates a GdtFrameLayout
 * container and inflates the app layout with NativeAdViewHolder. If the load listener holds an
 * Activity, the layout is wrapped in a TanxAdView and bound at once; otherwise
 * AttachWindowListener does this when the container reaches a window. buildTanxAdView sizes the
 * wrapper from the inflated view and adjusts the binder's logo layout params. The static helpers
 * let AttachWindowListener reach the private build and bind steps.
 */
package com.norrinix.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedInteractionListener;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.norrinix.ActivityFinder;
import com.norrinix.AdInfo;
import com.norrinix.DensityUtils;
import com.norrinix.DislikeDialog;
import com.norrinix.GdtLogoParamsFactory;
import com.norrinix.Preconditions;
import com.norrinix.ReaperLog;
import com.norrinix.common.Device;
import com.norrinix.loader.BannerPositionViewBinder;
import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.ReaperAppMiitInfo;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.NativeAdRenderListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;
import com.norrinix.loader.policy.NativePolicy;
import com.norrinix.loader.view.GdtFrameLayout;
import com.norrinix.loader.view.NativeAdViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Tanx 信息流广告的回调实现
 */
public class NativeAdCallBackImpl extends SimpleNativeAdCallBack {
    public final ITanxFeedAd feedAd;
    /**
     * Null until renderAdView runs, and replaced on each call. getAdView returns it as is.
     */
    public GdtFrameLayout gdtParent;//承载tanxAdView的容器
    /**
     * The full response list, shared by every callback created from the same response.
     */
    public final List feedAds;
    public final AdInfo adInfo;
    public final AdLoadListener loadListener;

    public NativeAdCallBackImpl(AdLoadListener adLoadListener, AdInfo adInfo, ITanxFeedAd tanxFeedAd, List data) {
        this.loadListener = adLoadListener;
        this.adInfo = adInfo;
        this.feedAd = tanxFeedAd;
        this.feedAds = data;
    }

    /**
     * Static bridge used by AttachWindowListener for the deferred build.
     */
    public static TanxAdView createAdView(NativeAdCallBackImpl callBack, Context context, View resultView,
                                          NativeViewBinder nativeViewBinder) {
        return callBack.buildTanxAdView(context, resultView, nativeViewBinder);
    }

    /**
     * Static bridge used by AttachWindowListener for the deferred bind.
     */
    public static void bindFeedAdView(NativeAdCallBackImpl callBack, ITanxFeedAd tanxFeedAd, TanxAdView tanxAdView,
                                      SimpleNativeAdCallBack adCallBack, NativeAdListener listener) {
        callBack.attachFeedAdView(tanxFeedAd, tanxAdView, adCallBack, listener);
    }

    @Override
    public ReaperAppMiitInfo getAppMiitInfo() {
        return null;
    }

    @Override
    public View getAdView() {
        ReaperLog.debug(TanxSDKWrapper.getTag(), "requestNativeAd#onADLoaded#getAdView gdtParent is null? " + (gdtParent == null));
        return gdtParent;
    }

    @Override
    public boolean isAdValidity() {
        return isAdValidity(60);
    }

    @Override
    public synchronized boolean isNativeAdLoaded() {
        ReaperLog.debug(TanxSDKWrapper.getTag(), "isNativeAdLoaded");
        boolean isLoaded = false;
        if (feedAds != null && feedAds.size() > 0) {
            isLoaded = true;
        }
        return isLoaded;
    }

    @Override
    public void negativeFeedback() {
        // The Activity is found from the rendered container. If none is found, for example before
        // rendering, no dialog is shown.
        Activity rootActivity = ActivityFinder.findActivity(getAdView());
        if (rootActivity != null) {
            ReaperLog.debug(TanxSDKWrapper.getTag(), "requestNativeAd#onNativeLoad#negativeFeedback showDislikeDialog");
            new DislikeDialog(rootActivity, DislikeDialog.getDefaultReasons(),
                    new NativeAdDislikeListener(this)).show();
        } else {
            ReaperLog.debug(TanxSDKWrapper.getTag(), "requestNativeAd#onNativeLoad#negativeFeedback rootActivity is null, can not show dialog");
        }
    }

    @Override
    public synchronized void releaseAd() {
        ReaperLog.debug(TanxSDKWrapper.getTag(), "releaseAd");
        // The loader belongs to the shared AdLoadListener, so releasing one ad destroys the loader
        // for every ad from that response.
        if (!isDestroyed()) {
            loadListener.loader.destroy();
        } else {
            ReaperLog.debug(TanxSDKWrapper.getTag(), "releaseAd isDestroyed ignore destroy");
        }
    }

    @Override
    public View renderAdView(Context context, NativeViewBinder nativeViewBinder, NativeAdRenderListener renderListener) {
        ReaperLog.debug(TanxSDKWrapper.getTag(), "requestNativeAd#onADLoaded#renderAdView");
        // A null context or binder is rejected before any view work.
        Preconditions.checkNotNull(context, "context不能为null");
        Preconditions.checkNotNull(nativeViewBinder, "nativeViewBinder不能为null");

        // Callers must handle null when the ad is already destroyed or already shown.
        if (isDestroyed()) {
            ReaperLog.debug(TanxSDKWrapper.getTag(), "requestNativeAd#onADLoaded#renderAdView isDestroyed return null");
            return null;
        }

        if (isAdShown) {
            ReaperLog.debug(TanxSDKWrapper.getTag(), "requestNativeAd#onADLoaded#renderAdView isAdShown return null");
            return null;
        }

        // A new container is made on every render, replacing any earlier gdtParent.
        gdtParent = new GdtFrameLayout(context);
        // Banner-position binders let the container wrap its content. Other binders make it fill
        // its parent.
        if (nativeViewBinder instanceof BannerPositionViewBinder) {
            gdtParent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            gdtParent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }

        // Must run after gdtParent is assigned, because both the immediate and the deferred path
        // add the TanxAdView to it.
        renderNativeAd(context, feedAd, loadListener.policy, adInfo, nativeViewBinder,
                this, renderListener);
        // The container is returned even when renderNativeAd exits early, in which case it stays
        // empty.
        return gdtParent;
    }

    @Override
    public synchronized void resumeVideo() {
        ReaperLog.debug(TanxSDKWrapper.getTag(), "resumeVideo");
    }

    @Override
    public void sendLossNotification(int winBid, int lossReason, String winnerAdapter) {
        // The winning bid, reason and winner are only logged. Tanx is told just that the bid lost.
        ReaperLog.debug(TanxSDKWrapper.getTag(), "sendLossNotification. price: " + winBid + ", reason: " + lossReason +", adnId: "+winnerAdapter);
        TanxBiddingInfo biddingResultInfo = new TanxBiddingInfo();
        biddingResultInfo.setBidResult(false);
        feedAd.setBiddingResult(biddingResultInfo);
    }

    @Override
    public void sendWinNotification(int winBid, int secondBid) {
        ReaperLog.debug(TanxSDKWrapper.getTag(), "sendWinNotification. price: " + winBid + ", secondPrice: " + secondBid);
        TanxBiddingInfo biddingResultInfo = new TanxBiddingInfo();
        // Tanx receives the second price as the win price; winBid is only logged.
        biddingResultInfo.setWinPrice(secondBid);
        feedAd.setBiddingResult(biddingResultInfo);
    }

    private void renderNativeAd(Context context, ITanxFeedAd tanxFeedAd, NativePolicy nativePolicy, AdInfo adInfo,
                                NativeViewBinder nativeViewBinder, SimpleNativeAdCallBack adCallBack,
                                NativeAdRenderListener renderListener) {
        // Without a listener the method returns before inflating, leaving the container empty.
        NativeAdListener adListener = nativePolicy.getListener();
        if (adListener == null) {
            ReaperLog.error(TanxSDKWrapper.getTag(), "The NativeAdListener is null");
            return;
        }

        NativeAdViewHolder viewHolder = new NativeAdViewHolder(context, nativeViewBinder,
                adListener, adCallBack, renderListener, isGoneReaperAdFlagWithGdtAd);

        if (!viewHolder.isInflateLayout()) {
            ReaperLog.error(TanxSDKWrapper.getTag(), "inflateNativeAdView adView is null");
            return;
        }

        ViewGroup resultView = viewHolder.getAdView();

        if (loadListener.activity == null) {
            // The attach listener is set before inflation, because without an Activity the
            // wrapping has to wait for a window.
            gdtParent.setOnAttachedToWindowListener(
                    new AttachWindowListener(this, resultView, nativeViewBinder,
                            tanxFeedAd, adCallBack, adListener));
        }

        viewHolder.inflate();
        if (loadListener.activity != null) {
            // With an Activity the TanxAdView is built and bound at once, using the Activity as
            // context.
            TanxAdView tanxAdView = buildTanxAdView(loadListener.activity, resultView, nativeViewBinder);
            gdtParent.addView(tanxAdView);
            attachFeedAdView(tanxFeedAd, tanxAdView, adCallBack, adListener);
        }
    }

    private void attachFeedAdView(ITanxFeedAd tanxFeedAd, TanxAdView tanxAdView,
                                  SimpleNativeAdCallBack callBack, NativeAdListener listener) {
        ITanxFeedInteractionListener feedInteractionListener = new FeedInteractionListener(this, listener, callBack);
        // Binding installs a FeedInteractionListener, so show, click and close from Tanx reach the
        // app listener and AdEventBus.
        tanxFeedAd.bindFeedAdView(tanxAdView, null, feedInteractionListener);
    }

    private TanxAdView buildTanxAdView(Context context, View resultView, NativeViewBinder nativeViewBinder) {
        List<View> animationViews = new ArrayList<>();
        animationViews.add(resultView);
        // The wrapper fills its parent unless the inflated view has its own positive width and
        // height. A 300x200 view keeps that size. WRAP_CONTENT (-2) or a zero side falls back to
        // filling the parent.
        FrameLayout.LayoutParams adViewLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // 只记录宽高，不记录边距
        ViewGroup.LayoutParams adViewLayoutParam = resultView.getLayoutParams();
        if (null != adViewLayoutParam) {
            if (adViewLayoutParam.width > 0 && adViewLayoutParam.height > 0) {
                adViewLayout = new FrameLayout.LayoutParams(adViewLayoutParam.width, adViewLayoutParam.height);
            }
            ReaperLog.debug(TanxSDKWrapper.getTag(), "bindAdViewToContainer. layoutParams.width: " + adViewLayoutParam.width
                    + ", layoutParams.height: " + adViewLayoutParam.height);
        } else {
            ReaperLog.debug(TanxSDKWrapper.getTag(), "bindAdViewToContainer. layoutParams is null");
        }
        TanxAdView tanxAdView = new TanxAdView(context);
        tanxAdView.setLayoutParams(adViewLayout);
        // The inflated view becomes the TanxAdView's only child added here.
        tanxAdView.addView(resultView);

        boolean checkGdtLogo = true;
        // The system property can turn off the logo adjustment only when debug logging is on.
        // Otherwise the adjustment always runs.
        if (ReaperLog.debugMode) {
            checkGdtLogo = Device.getBooleanProperty("debug.reaper.check.gdtlogo", true);
        }
        //判断gdt_logo是否需要设置
        if (checkGdtLogo) {
            FrameLayout.LayoutParams logoLayoutParams = nativeViewBinder.getGdtAdLogoParams();
            if (logoLayoutParams != null) {
                ReaperLog.debug(TanxSDKWrapper.getTag(), "bindAdViewToContainer. "
                        + "custom already set gdtAdLogoParams, width: "
                        + logoLayoutParams.width + ", height: " + logoLayoutParams.height);
                // Only a missing side is filled in: a width of 0 or less takes dp2px of 46, a
                // height of 0 or less takes dp2px of 14. Positive values are kept.
                if (logoLayoutParams.width <= 0) {
                    int defaultWidth = DensityUtils.dp2px(context, 46.0F);
                    ReaperLog.debug(TanxSDKWrapper.getTag(), "bindAdViewToContainer. "
                            + "gdtAdLogoParams.width <= 0, reset value: " + defaultWidth);
                    logoLayoutParams.width = defaultWidth;
                } else {
                    ReaperLog.debug(TanxSDKWrapper.getTag(), "bindAdViewToContainer. "
                            + "gdtAdLogoParams.width > 0, not reset value");
                }

                if (logoLayoutParams.height <= 0) {
                    int defaultHeight = DensityUtils.dp2px(context, 14.0F);
                    ReaperLog.debug(TanxSDKWrapper.getTag(), "bindAdViewToContainer. "
                            + "gdtAdLogoParams.height <= 0, reset value: " + defaultHeight);
                    logoLayoutParams.height = defaultHeight;
                } else {
                    ReaperLog.debug(TanxSDKWrapper.getTag(), "bindAdViewToContainer. "
                            + "gdtAdLogoParams.height > 0, not reset value");
                }
            } else {
                ReaperLog.debug(TanxSDKWrapper.getTag(), "bindAdViewToContainer."
                        + " custom not set gdtAdLogoParams, set reaper default gdtAdLogoParams");
                // When the binder supplies no params, a default set built from the wrapper context
                // is used in their place.
                logoLayoutParams =
                        GdtLogoParamsFactory.createDefaultParams(loadListener.requester.wrapper.context);
            }

            ReaperLog.debug(TanxSDKWrapper.getTag(), "bindAdViewToContainer. isGoneReaperAdFlagWithGdtAd: " + isGoneReaperAdFlagWithGdtAd);
            //不显示gdt的logo图片，显示与否由gdtLogo是否显示决定
            if (!isGoneReaperAdFlagWithGdtAd) {
                logoLayoutParams.height = 0;
                logoLayoutParams.width = 0;
            }
        }
        return tanxAdView;
    }
}
