/*
 * Relays Tanx interaction callbacks for one bound feed ad. A show or click notifies the app's
 * NativeAdListener through a UI-thread task, when a listener exists. It also posts an exposure or
 * click event with source 1 to AdEventBus, whether or not a listener is present. A close only
 * notifies the listener, and a dislike is ignored. The owner supplies the AdInfo and the wrapper
 * context used for posting.
 */
package com.norrinix.wrapper;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedInteractionListener;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.norrinix.AdClickEvent;
import com.norrinix.AdEventBus;
import com.norrinix.AdExposureEvent;
import com.norrinix.ReaperLog;
import com.norrinix.UiThreadExecutor;
import com.norrinix.loader.listener.NativeAdListener;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;

/**
 * Tanx 信息流广告交互监听
 * for信息流
 */
public class FeedInteractionListener implements ITanxFeedInteractionListener {
    public final NativeAdListener listener;
    public final SimpleNativeAdCallBack adCallBack;
    public final NativeAdCallBackImpl owner;

    public FeedInteractionListener(NativeAdCallBackImpl owner, NativeAdListener listener, SimpleNativeAdCallBack adCallBack) {
        this.owner = owner;
        this.listener = listener;
        this.adCallBack = adCallBack;
    }

    @Override
    public void onAdShow(ITanxAd iTanxAd) {
        // Tanx passes a generic ITanxAd, which is cast to the feed-ad type before handling.
        handleExposure((ITanxFeedAd) iTanxAd);
    }

    @Override
    public void onAdClicked(TanxAdView tanxAdView, ITanxAd iTanxAd) {
        handleClick(tanxAdView, (ITanxFeedAd) iTanxAd);
    }

    @Override
    public void onAdClose() {
        ReaperLog.debug(TanxSDKWrapper.getTag(), "onClose Title: " + owner.adInfo.getTitle());
        if (listener != null) {
            // The null check runs here, on the caller's thread. The scheduled task then calls the
            // listener without checking again.
            UiThreadExecutor.runOnUiThread(new CloseCallbackTask(this));
        } else {
            ReaperLog.debug(TanxSDKWrapper.getTag(), "listener is null, not reaper_callback onAdClose. uuid: " + owner.adInfo.getUuid());
        }
    }

    @Override
    public void onAdDislike() {

    }

    public void handleExposure(ITanxFeedAd iTanxFeedAd) {
        ReaperLog.debug(TanxSDKWrapper.getTag(), "onExposure Title: " + owner.adInfo.getTitle());
        //给reaper 上报曝光
        if (listener != null) {
            // The task only carries this object. The listener and callback are read from its
            // fields when the task runs.
            UiThreadExecutor.runOnUiThread(new ShowCallbackTask(this));
        } else {
            ReaperLog.debug(TanxSDKWrapper.getTag(), "listener is null, not reaper_callback onAdShow. uuid: " + owner.adInfo.getUuid());
        }

        //给sdk 上报曝光
        AdExposureEvent event = new AdExposureEvent();
        event.adInfo = owner.adInfo;
        event.source = 1;
        // prepare() is called before the exposure event is posted. The click event below is posted
        // without such a call.
        event.prepare();
        AdEventBus.getInstance().post(owner.loadListener.requester.wrapper.context, event);
    }

    public void handleClick(TanxAdView tanxAdView, ITanxFeedAd iTanxFeedAd) {
        ReaperLog.debug(TanxSDKWrapper.getTag(), "onClick Title: " + owner.adInfo.getTitle());
        //给reaper 上报点击事件
        if (listener != null) {
            // The bus event below is posted even when the listener is null.
            UiThreadExecutor.runOnUiThread(new ClickCallbackTask(this));
        } else {
            ReaperLog.debug(TanxSDKWrapper.getTag(), "listener is null, not reaper_callback onAdClicked. uuid: " + owner.adInfo.getUuid());
        }

        AdClickEvent event = new AdClickEvent();
        event.adInfo = owner.adInfo;
        event.source = 1;
        AdEventBus.getInstance().post(owner.loadListener.requester.wrapper.context, event);
    }
}
