/*
 * Initialises the Tanx SDK with the app's id and key on construction, then starts feed and
 * rewarded video loads, each with a new TanxAdLoader. A feed request wraps an AdRequest (a new
 * request id, the position and the policy) and the caller's LoadCallback in a TanxAdRequester.
 * That requester, the policy, the loader and a new tracker state go to an AdLoadListener. A
 * rewarded video request hands a RewardVideoLoadListener to the loader, and the host hears back
 * through its RewardedVideoAdListener. AdRequest.createAdInfo stamps each result with the
 * request's id, position and the wrapper's app id.
 */
package com.norrinix.wrapper;

import android.app.Activity;
import android.content.Context;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.ui.TanxSdk;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.alimm.tanx.ui.ad.loader.TanxAdLoader;
import com.norrinix.AdInfo;
import com.norrinix.AdLoadTracker;
import com.norrinix.ReaperLog;
import com.norrinix.UuidUtil;
import com.norrinix.ad.SdkName;
import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.adspace.ReaperRewardedVideoAdSpace;
import com.norrinix.loader.listener.RewardedVideoAdListener;
import com.norrinix.loader.policy.NativePolicy;

import java.util.List;

/**
 * Requests ads from the Tanx network for the SDK's positions. Feed ads go through AdLoadListener and
 * come back to a LoadCallback as AdInfos, each carrying its NativeAdCallBackImpl.
 */
public class TanxSDKWrapper {
    public static final String TAG = "TanxSDKWrapper";
    public final Context context;
    public final String appId;

    public TanxSDKWrapper(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        // The SDK is initialised here, so a wrapper must exist before any request. Both request
        // methods build their loaders from this context.
        TanxSdk.init(context, appId, appKey);
    }

    public static String getTag() {
        return TAG;
    }

    /** Where a feed request's ads or failure go. */
    public interface LoadCallback {
        void onAdLoaded(Activity activity, List<AdInfo> adInfos);

        void onAdFailed(String requestId, String errMsg);
    }

    public void requestNativeAd(Activity activity, ReaperAdSpace adSpace, NativePolicy policy, LoadCallback callback) {
        String posId = adSpace.getAdPositionId();
        ReaperLog.debug(TAG, "requestNativeAd posId: " + posId);
        ITanxAdLoader loader = new TanxAdLoader(context);
        TanxAdRequester requester = new TanxAdRequester(this, activity, new AdRequest(this, posId, policy), callback);
        loader.loadFeedAd(posId, new AdLoadListener(requester, activity, policy, loader,
                new AdLoadTracker.AdLoadTrackerState()));
    }

    public void requestRewardVideo(ReaperRewardedVideoAdSpace adSpace, RewardedVideoAdListener listener) {
        ReaperLog.debug(TAG, "requestRewardVideo posId: " + adSpace.getAdPositionId());
        ITanxAdLoader loader = new TanxAdLoader(context);
        // The loader goes into the load listener and on to the ad's callback, whose onAdClose
        // destroys it.
        loader.loadRewardVideoAd(adSpace.getAdPositionId(),
                new RewardVideoLoadListener(UuidUtil.newUuid(), adSpace.getOrientation(), listener, loader));
    }

    /** One feed request: its id, position and policy; makes the AdInfo of each ad it gets. */
    public static class AdRequest {
        /**
         * Generated once per AdRequest, so every AdInfo made from one request carries the same id
         * that the requester's failure callbacks report.
         */
        public final String requestId = UuidUtil.newUuid();
        public final String posId;
        public final NativePolicy policy;
        public final TanxSDKWrapper wrapper;
        private final PriceRecorder priceRecorder = new PriceRecorder();

        public AdRequest(TanxSDKWrapper wrapper, String posId, NativePolicy policy) {
            this.wrapper = wrapper;
            this.posId = posId;
            this.policy = policy;
        }

        public AdInfo createAdInfo() {
            AdInfo adInfo = new AdInfo();
            adInfo.setRequestId(requestId);
            adInfo.setAdPosId(posId);
            // The local position id is set to the same posId as the network position id.
            adInfo.setAdLocalPosId(posId);
            adInfo.setAdLocalAppId(wrapper.appId);
            adInfo.setAdName(SdkName.TANX_SDK);
            adInfo.setAdRequestPolicy(policy);
            return adInfo;
        }

        public PriceRecorder getPriceRecorder() {
            return priceRecorder;
        }
    }

    /** The highest price the network quoted for a request's ads. */
    public static class PriceRecorder {
        private int highest;

        public synchronized void record(int price) {
            // Keeps the largest price recorded. It starts at zero, so negative prices never lower
            // it. For example, recording 30, 50 and 40 leaves 50.
            highest = Math.max(highest, price);
        }
    }

    /**
     * Reports one feed request's outcome to its LoadCallback. Positions are served by this one
     * network, so there is no bidding round.
     */
    public static class TanxAdRequester {
        public final TanxSDKWrapper wrapper;
        public final Activity activity;
        public final AdRequest adRequest;
        public final LoadCallback loadCallback;
        public volatile boolean requestFinished;

        public TanxAdRequester(TanxSDKWrapper wrapper, Activity activity, AdRequest adRequest, LoadCallback loadCallback) {
            this.wrapper = wrapper;
            this.activity = activity;
            this.adRequest = adRequest;
            this.loadCallback = loadCallback;
        }

        /**
         * Copies the title and description from the bid's creative item. If the bid info or its
         * item is missing, adInfo keeps what it already had.
         */
        public static void fillAdInfo(TanxAdRequester requester, ITanxFeedAd ad, AdInfo adInfo) {
            BidInfo bidInfo = ad.getBidInfo();
            if (bidInfo != null && bidInfo.getCreativeItem() != null) {
                adInfo.setTitle(bidInfo.getCreativeItem().getTitle());
                adInfo.setDesc(bidInfo.getCreativeItem().getDescription());
            }
        }

        public boolean isBidding() {
            return false;
        }

        public void onBiddingResponse() {
            ReaperLog.debug(TAG, "onBiddingResponse");
        }

        public void onBiddingLoaded(AdLoadTracker.AdLoadTrackerState state) {
            // Marks the tracker state finished before handing its collected AdInfo list to the
            // callback.
            state.setFinished(true);
            loadCallback.onAdLoaded(activity, state.getAdInfoList());
        }

        public void onBiddingFailed() {
            loadCallback.onAdFailed(adRequest.requestId, "bidding failed");
        }

        public void onAdLoadEmpty(Activity activity) {
            loadCallback.onAdFailed(adRequest.requestId, "no ad");
        }

        public void onAdLoadFailedCallback(Activity activity, String code, String msg) {
            // The message joins the code and text with a colon, so code 1001 with "timeout" gives
            // "1001: timeout". The four-part variant below gives "E net: down" for "E", "net" and
            // "down".
            loadCallback.onAdFailed(adRequest.requestId, code + ": " + msg);
        }

        public void onAdRequestFailedCallback(Activity activity, String code, String type, String msg) {
            loadCallback.onAdFailed(adRequest.requestId, code + " " + type + ": " + msg);
        }
    }
}
