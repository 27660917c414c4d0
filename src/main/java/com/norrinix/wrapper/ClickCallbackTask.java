/*
 * Scheduled by FeedInteractionListener on the UI thread after it has checked the listener is
 * non-null. It forwards a click with the stored callback, then logs the ad's uuid.
 */
package com.norrinix.wrapper;

import com.norrinix.ReaperLog;
import com.norrinix.UiThreadExecutor;

/**
 * Reaper callback 点击回调
 */
public class ClickCallbackTask implements UiThreadExecutor.UiTask {
    public final FeedInteractionListener feedListener;

    public ClickCallbackTask(FeedInteractionListener feedListener) {
        this.feedListener = feedListener;
    }

    @Override
    public void run() {
        feedListener.listener.onNativeAdClick(feedListener.adCallBack);
        ReaperLog.debug(TanxSDKWrapper.getTag(), "reaper_callback onAdClicked. uuid: " + feedListener.owner.adInfo.getUuid());
    }
}
