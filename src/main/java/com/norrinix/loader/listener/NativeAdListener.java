package com.norrinix.loader.listener;

import java.util.List;

/**
 * Result and events of a native ad request, called on the main thread.
 */
public interface NativeAdListener {
    void onFailed(String requestId, String errMsg);

    void onAdLoadedNative(List<NativeAdCallBack> list);

    void onNativeAdClick(NativeAdCallBack ad);

    void onNativeAdDismiss(NativeAdCallBack ad);

    void onNativeAdShow(NativeAdCallBack ad);
}
