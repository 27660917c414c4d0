/*
 * Serves one rewarded video request: TanxSDKWrapper.requestRewardVideo creates it with a fresh
 * request id and the request's loader. It passes that loader on to the RewardVideoCallBackImpl it
 * builds, so closing the ad destroys it. The callBack field links the two load steps:
 * onVideoCached marks the callback cached and tells the host only if onSuccess built a callback
 * first.
 */
package com.norrinix.wrapper;

import com.alimm.tanx.core.ad.ad.reward.ITanxRewardVideoAd;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.norrinix.ReaperLog;
import com.norrinix.UiThreadExecutor;
import com.norrinix.loader.listener.RewardedVideoAdListener;

import java.util.List;

/**
 * Turns the network's rewarded video answer into host callbacks on the main thread:
 * onRewardVideoAdLoad with the first ad, then onRewardVideoCached when its video is ready; no fill,
 * an error or a timeout give onFailed.
 */
public class RewardVideoLoadListener implements ITanxRewardVideoAd.OnRewardLoadListener {
    public final String requestId;
    public final int orientation;
    public final RewardedVideoAdListener listener;
    public final ITanxAdLoader loader;
    private RewardVideoCallBackImpl callBack;

    public RewardVideoLoadListener(String requestId, int orientation, RewardedVideoAdListener listener, ITanxAdLoader loader) {
        this.requestId = requestId;
        this.orientation = orientation;
        this.listener = listener;
        this.loader = loader;
    }

    @Override
    public void onSuccess(List<ITanxRewardVideoAd> ads) {
        // A null list, an empty list and a null first element all count as no fill, and any ads
        // after the first are ignored.
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            fail("no ad");
            return;
        }
        callBack = new RewardVideoCallBackImpl(ads.get(0), orientation, listener, loader);
        UiThreadExecutor.runOnUiThread(() -> listener.onRewardVideoAdLoad(callBack));
    }

    @Override
    public void onVideoCached(ITanxRewardVideoAd ad) {
        if (callBack != null) {
            callBack.cached = true;
            UiThreadExecutor.runOnUiThread(listener::onRewardVideoCached);
        }
    }

    @Override
    public void onError(TanxError error) {
        fail(error.toString());
    }

    @Override
    public void onTimeOut() {
        fail("ad request failed, and has expired");
    }

    /**
     * Every failure path logs under the wrapper's tag and then posts onFailed with this request's
     * id.
     */
    private void fail(String msg) {
        ReaperLog.error(TanxSDKWrapper.getTag(), "requestRewardVideo failed: " + msg);
        UiThreadExecutor.runOnUiThread(() -> listener.onFailed(requestId, msg));
    }
}
