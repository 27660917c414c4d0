package com.norrinix.loader.listener;

/**
 * Result and events of a rewarded video request, called on the main thread: onRewardVideoAdLoad,
 * then onRewardVideoCached; after showRewardedVideoAd, onAdShow, onRewardVerify, onVideoComplete.
 */
public interface RewardedVideoAdListener {
    void onFailed(String requestId, String errMsg);

    void onRewardVideoCached();

    void onRewardVideoAdLoad(RewardeVideoCallBack callBack);

    void onAdShow();

    void onAdShowError(String errMsg);

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    void onSkippedVideo();
}
