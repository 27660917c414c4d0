/*
 * Turns a Tanx feed-ad request result into AdInfo records and reports it back through the
 * requester. Every callback first marks the requester finished. Errors and timeouts then go to the
 * bidding-failure path or a load-failure callback. On success, each returned ad gets an AdInfo and
 * its own NativeAdCallBackImpl, and any positive price is recorded. For bidding requests, each
 * priced ad is told at once that its bid lost, and a loss event is posted. The collected list then
 * goes either to the bidding path or, once marked finished, to the load callback.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.norrinix.AdInfo;
import com.norrinix.AdLoadTracker;
import com.norrinix.AdLossEvent;
import com.norrinix.AdEventBus;
import com.norrinix.ReaperLog;
import com.norrinix.loader.policy.NativePolicy;
import com.norrinix.wrapper.TanxSDKWrapper.TanxAdRequester;

import java.util.List;

/**
 * Tanx NativeAd 信息流广告请求监听器。
 * for信息流
 */
public class AdLoadListener implements ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd> {
    /**
     * Collects the AdInfo of every ad in a successful response. It is either handed to the
     * requester's bidding path or read back as the list passed to loadCallback.
     */
    public final AdLoadTracker.AdLoadTrackerState trackerState;

    public final TanxAdRequester requester;
    public final Activity activity;
    public final NativePolicy policy;
    public final ITanxAdLoader loader;

    public AdLoadListener(TanxAdRequester requester, Activity activity,
                          NativePolicy policy, ITanxAdLoader loader,
                          AdLoadTracker.AdLoadTrackerState trackerState) {
        this.requester = requester;
        this.activity = activity;
        this.policy = policy;
        this.loader = loader;
        this.trackerState = trackerState;
    }

    @Override
    public void onError(TanxError tanxError) {
        String errorMsg = tanxError.toString();
        ReaperLog.error(TanxSDKWrapper.getTag(), "requestNativeAd onError, message : " + errorMsg);
        // Set before branching, so both the bidding and non-bidding failure paths see the request
        // as finished.
        requester.requestFinished = true;
        if (requester.isBidding()) {
            requester.onBiddingFailed();
        } else {
            requester.onAdLoadFailedCallback(activity, "0", errorMsg);
        }
    }

    @Override
    public void onSuccess(List<ITanxFeedAd> data) {
        requester.requestFinished = true;
        // A null list, an empty list, or a null first element all count as an empty fill rather
        // than a failure.
        if (data == null || data.isEmpty() || data.get(0) == null) {
            requester.onAdLoadEmpty(activity);
        } else {
            // Read once so the per-ad loss notices and the final dispatch follow the same mode.
            boolean isBidding = requester.isBidding();
            if (isBidding) {
                requester.onBiddingResponse();
            }
            ReaperLog.debug(TanxSDKWrapper.getTag(), "requestNativeAd onNativeAdLoad adSize : " + data.size());
            for (ITanxFeedAd tanxFeedAd : data) {
                AdInfo loadAdInfo = requester.adRequest.createAdInfo();
                TanxAdRequester.fillAdInfo(requester, tanxFeedAd, loadAdInfo);
                // The price is narrowed to int. Only a value above zero is recorded and set as
                // eCPM, so a zero price leaves the AdInfo's eCPM unset.
                int price = (int) tanxFeedAd.getBiddingInfo().getAdPrice();
                ReaperLog.debug(TanxSDKWrapper.getTag(), "requestNativeAd onNativeAdLoad. ECPM: " + price);
                if (price > 0) {
                    requester.adRequest.getPriceRecorder().record(price);
                    loadAdInfo.setEcpm(price);
                    // In bidding mode each priced ad is marked lost to Tanx right away and an
                    // AdLossEvent with reason 101 is posted. Non-bidding ads get no result.
                    if (isBidding) {  //只有竞价才返送loss通知
                        ReaperLog.debug(TanxSDKWrapper.getTag(), "requestNativeAd onNativeAdLoad. sendLossNotification ECPM: " + price);
                        TanxBiddingInfo biddingResultInfo = new TanxBiddingInfo();
                        biddingResultInfo.setBidResult(false);
                        tanxFeedAd.setBiddingResult(biddingResultInfo);
                        AdEventBus.getInstance().post(requester.wrapper.context, new AdLossEvent(loadAdInfo, 101));
                    }
                }

                //sdk 注册该callback
                NativeAdCallBackImpl nativeAdCallBack = new NativeAdCallBackImpl(this, loadAdInfo, tanxFeedAd, data);
                // Each callback holds this listener and the whole response list. With three ads,
                // three callbacks share one list.
                nativeAdCallBack.registerAdInfo(loadAdInfo);
                trackerState.addAdInfo(loadAdInfo);
            }

            // Dispatched once, after every ad has been added to trackerState.
            if (isBidding) {
                requester.onBiddingLoaded(trackerState);
            } else {
                trackerState.setFinished(true);
                requester.loadCallback.onAdLoaded(activity, trackerState.getAdInfoList());
            }
        }
    }

    @Override
    public void onTimeOut() {
        ReaperLog.error(TanxSDKWrapper.getTag(), "requestNativeAd onError, onTimeOut");
        // Same ordering as onError: the request is marked finished before the bidding or failure
        // callback runs.
        requester.requestFinished = true;
        if (requester.isBidding()) {
            requester.onBiddingFailed();
        } else {
            requester.onAdRequestFailedCallback(activity, "AD_LOAD_FAILED_ON_TIME",
                    "AD_LOAD_FAILED_TIMEOUT",
                    "ad request failed, and has expired");
        }
    }
}
