package com.norrinix.loader.listener;

import android.content.Context;
import android.view.View;

import com.norrinix.loader.NativeViewBinder;
import com.norrinix.loader.ReaperAppMiitInfo;

/**
 * A loaded native ad, as the host renders, shows and frees it.
 */
public interface NativeAdCallBack extends AdCallBack {
    String getUUID();

    /** The rendered ad's container; null before renderAdView. */
    View getAdView();

    /** Builds the ad view from the binder's layout; null when the ad is destroyed or already shown. */
    View renderAdView(Context context, NativeViewBinder binder, NativeAdRenderListener listener);

    void destroyNativeAd();

    void resumeVideo();

    boolean isNativeAdLoaded();

    boolean isAdValidity();

    /** Lets the user say why the ad is unwanted; a chosen reason removes it. */
    void negativeFeedback();

    ReaperAppMiitInfo getAppMiitInfo();

    void sendLossNotification(int winBid, int lossReason, String winnerAdapter);

    void sendWinNotification(int winBid, int secondBid);
}
