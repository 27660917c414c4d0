package com.norrinix.loader.listener;

/**
 * Hands each callback on to the host's listener until release(); after that they are dropped.
 */
public class RewardedVideoAdListenerImpl implements RewardedVideoAdListener {
    private volatile RewardedVideoAdListener listener;

    public RewardedVideoAdListenerImpl(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    @Override
    public void onFailed(String requestId, String errMsg) {
        RewardedVideoAdListener l = listener;
        if (l != null) {
            l.onFailed(requestId, errMsg);
        }
    }

    @Override
    public void onRewardVideoCached() {
        RewardedVideoAdListener l = listener;
        if (l != null) {
            l.onRewardVideoCached();
        }
    }

    @Override
    public void onRewardVideoAdLoad(RewardeVideoCallBack callBack) {
        RewardedVideoAdListener l = listener;
        if (l != null) {
            l.onRewardVideoAdLoad(callBack);
        }
    }

    @Override
    public void onAdShow() {
        RewardedVideoAdListener l = listener;
        if (l != null) {
            l.onAdShow();
        }
    }

    @Override
    public void onAdShowError(String errMsg) {
        RewardedVideoAdListener l = listener;
        if (l != null) {
            l.onAdShowError(errMsg);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        RewardedVideoAdListener l = listener;
        if (l != null) {
            l.onAdVideoBarClick();
        }
    }

    @Override
    public void onAdClose() {
        RewardedVideoAdListener l = listener;
        if (l != null) {
            l.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        RewardedVideoAdListener l = listener;
        if (l != null) {
            l.onVideoComplete();
        }
    }

    @Override
    public void onVideoError() {
        RewardedVideoAdListener l = listener;
        if (l != null) {
            l.onVideoError();
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        RewardedVideoAdListener l = listener;
        if (l != null) {
            l.onRewardVerify(rewardVerify, rewardAmount, rewardName);
        }
    }

    @Override
    public void onSkippedVideo() {
        RewardedVideoAdListener l = listener;
        if (l != null) {
            l.onSkippedVideo();
        }
    }
}
