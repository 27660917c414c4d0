package com.norrinix.loader.listener;

import java.util.List;

/**
 * Hands each callback on to the host's listener until release(); after that they are dropped, so a
 * finished screen is not called back.
 */
public class NativeAdListenerImpl implements NativeAdListener {
    private volatile NativeAdListener listener;

    public NativeAdListenerImpl(NativeAdListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    @Override
    public void onFailed(String requestId, String errMsg) {
        NativeAdListener l = listener;
        if (l != null) {
            l.onFailed(requestId, errMsg);
        }
    }

    @Override
    public void onAdLoadedNative(List<NativeAdCallBack> list) {
        NativeAdListener l = listener;
        if (l != null) {
            l.onAdLoadedNative(list);
        }
    }

    @Override
    public void onNativeAdClick(NativeAdCallBack ad) {
        NativeAdListener l = listener;
        if (l != null) {
            l.onNativeAdClick(ad);
        }
    }

    @Override
    public void onNativeAdDismiss(NativeAdCallBack ad) {
        NativeAdListener l = listener;
        if (l != null) {
            l.onNativeAdDismiss(ad);
        }
    }

    @Override
    public void onNativeAdShow(NativeAdCallBack ad) {
        NativeAdListener l = listener;
        if (l != null) {
            l.onNativeAdShow(ad);
        }
    }
}
