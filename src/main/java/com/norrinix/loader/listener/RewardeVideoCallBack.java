package com.norrinix.loader.listener;

import android.app.Activity;

/**
 * A loaded rewarded video.
 */
public interface RewardeVideoCallBack extends AdCallBack {
    /** True once the video is cached and until it is shown. */
    boolean isRewardedVideoAdLoaded();

    void showRewardedVideoAd(Activity activity);
}
