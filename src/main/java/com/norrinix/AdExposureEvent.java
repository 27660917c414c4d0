package com.norrinix;

import com.norrinix.loader.listener.AdCallBack;
import com.norrinix.loader.listener.SimpleNativeAdCallBack;

/**
 * An ad was exposed on screen.
 */
public class AdExposureEvent extends AdEvent {
    /** Marks the ad exposed, so its callback no longer renders it again. */
    public void prepare() {
        // adInfo must be set before this call. Other callback types are only marked as rendered.
        adInfo.setRendered(true);
        AdCallBack callBack = adInfo.getAdCallback();
        if (callBack instanceof SimpleNativeAdCallBack) {
            ((SimpleNativeAdCallBack) callBack).isAdShown = true;
        }
    }
}
