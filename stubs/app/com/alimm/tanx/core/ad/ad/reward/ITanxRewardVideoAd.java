/* Stand-in for the Tanx ad SDK (an outside ad network, not served by any registry): a rewarded video ad. */
package com.alimm.tanx.core.ad.ad.reward;

import android.app.Activity;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.request.TanxError;

public interface ITanxRewardVideoAd extends ITanxAd {
    /** Plays the video in the given orientation (1 portrait, 2 landscape), reporting to the listener. */
    void showAd(Activity activity, int orientation, OnRewardAdListener listener);

    /** A rewarded video request: the ads first, then onVideoCached once the video is ready to play. */
    interface OnRewardLoadListener extends ITanxRequestLoader.ITanxRequestListener<ITanxRewardVideoAd> {
        void onVideoCached(ITanxRewardVideoAd ad);
    }

    interface OnRewardAdListener {
        void onAdShow(ITanxAd ad);

        void onAdClicked(ITanxAd ad);

        void onAdClose();

        void onVideoComplete();

        void onVideoError(TanxError error);

        void onRewardArrived(boolean verified, int amount, String name);

        void onSkippedVideo();
    }
}
