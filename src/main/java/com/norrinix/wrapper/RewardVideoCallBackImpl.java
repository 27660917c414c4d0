/*
 * Relays one loaded rewarded video between the host and the Tanx player. RewardVideoLoadListener
 * builds it from the first loaded ad and sets cached once the video is ready. showRewardedVideoAd
 * sets shown and passes this object to the ad as the player listener, so every player event below
 * comes back here and is posted to the host's listener on the UI thread. The loader it holds is
 * the one that made the request, and it is destroyed when the player closes.
 */
package com.norrinix.wrapper;

import android.app.Activity;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.reward.ITanxRewardVideoAd;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.norrinix.UiThreadExecutor;
import com.norrinix.loader.listener.RewardeVideoCallBack;
import com.norrinix.loader.listener.RewardedVideoAdListener;

/**
 * One rewarded video from the network. It can be shown once, after its video is cached; what the
 * player reports reaches the host's listener on the main thread.
 */
public class RewardVideoCallBackImpl implements RewardeVideoCallBack, ITanxRewardVideoAd.OnRewardAdListener {
    public final ITanxRewardVideoAd ad;
    public final int orientation;
    public final RewardedVideoAdListener listener;
    public final ITanxAdLoader loader;
    /**
     * Written by the load listener's onVideoCached and read when showing; volatile makes that
     * write visible to whichever thread calls show.
     */
    public volatile boolean cached;
    /**
     * Set before showAd runs, so a second show call is refused with the already-shown message
     * instead of playing again.
     */
    public volatile boolean shown;

    public RewardVideoCallBackImpl(ITanxRewardVideoAd ad, int orientation, RewardedVideoAdListener listener, ITanxAdLoader loader) {
        this.ad = ad;
        this.orientation = orientation;
        this.listener = listener;
        this.loader = loader;
    }

    @Override
    public boolean isRewardedVideoAdLoaded() {
        return cached && !shown;
    }

    @Override
    public void showRewardedVideoAd(Activity activity) {
        if (!isRewardedVideoAdLoaded()) {
            // The message checks shown first: an ad that was cached and then shown gives "ad
            // already shown", and one that was never cached gives "ad not cached".
            UiThreadExecutor.runOnUiThread(() -> listener.onAdShowError(shown ? "ad already shown" : "ad not cached"));
            return;
        }
        shown = true;
        ad.showAd(activity, orientation, this);
    }

    @Override
    public void onAdShow(ITanxAd ad) {
        UiThreadExecutor.runOnUiThread(listener::onAdShow);
    }

    @Override
    public void onAdClicked(ITanxAd ad) {
        UiThreadExecutor.runOnUiThread(listener::onAdVideoBarClick);
    }

    /** The player is closed: the ad is done, so the network's loader is freed. */
    @Override
    public void onAdClose() {
        loader.destroy();
        UiThreadExecutor.runOnUiThread(listener::onAdClose);
    }

    @Override
    public void onVideoComplete() {
        UiThreadExecutor.runOnUiThread(listener::onVideoComplete);
    }

    @Override
    public void onVideoError(TanxError error) {
        UiThreadExecutor.runOnUiThread(listener::onVideoError);
    }

    @Override
    public void onRewardArrived(boolean verified, int amount, String name) {
        // The verified flag, amount and name are captured by the lambda and passed through
        // unchanged when it runs later on the UI thread.
        UiThreadExecutor.runOnUiThread(() -> listener.onRewardVerify(verified, amount, name));
    }

    @Override
    public void onSkippedVideo() {
        UiThreadExecutor.runOnUiThread(listener::onSkippedVideo);
    }
}
