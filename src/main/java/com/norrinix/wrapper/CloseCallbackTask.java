/*
 * Scheduled on the UI thread by FeedInteractionListener.onAdClose once the listener is known to be
 * non-null. It forwards the dismiss with the stored callback and logs the uuid.
 */
package com.norrinix.wrapper;

import com.norrinix.ReaperLog;
import com.norrinix.UiThreadExecutor;

/**
 * Reaper callback 关闭回调
 */
public class CloseCallbackTask implements UiThreadExecutor.UiTask {
    public final FeedInteractionListener feedListener;

    public CloseCallbackTask(FeedInteractionListener feedListener) {
        this.feedListener = feedListener;
    }

    @Override
    public void run() {
        feedListener.listener.onNativeAdDismiss(feedListener.adCallBack);
        ReaperLog.debug(TanxSDKWrapper.getTag(), "reaper_callback onAdClose. uuid: " + feedListener.owner.adInfo.getUuid());
    }
}
