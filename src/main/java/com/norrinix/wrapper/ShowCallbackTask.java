/*
 * Scheduled on the UI thread by FeedInteractionListener.handleExposure once the listener is known
 * to be non-null. It forwards the show with the stored callback and logs the ad's uuid.
 */
package com.norrinix.wrapper;

import com.norrinix.ReaperLog;
import com.norrinix.UiThreadExecutor;

/**
 * Reaper callback 显示回调
 */
public class ShowCallbackTask implements UiThreadExecutor.UiTask {
    public final FeedInteractionListener feedListener;

    public ShowCallbackTask(FeedInteractionListener feedListener) {
        this.feedListener = feedListener;
    }

    @Override
    public void run() {
        feedListener.listener.onNativeAdShow(feedListener.adCallBack);
        ReaperLog.debug(TanxSDKWrapper.getTag(), "reaper_callback onAdShow. uuid: " + feedListener.owner.adInfo.getUuid());
    }
}
