package com.norrinix.loader.listener;

import com.norrinix.AdInfo;

/**
 * Base of each network's native ad: keeps the ad's AdInfo, its shown and destroyed state.
 */
public abstract class SimpleNativeAdCallBack implements NativeAdCallBack {
    /** Set once the ad has been exposed; a shown ad is not rendered again. */
    public boolean isAdShown;
    /** True when the network's own logo stands in for the SDK's ad flag, so the logo is kept. */
    public boolean isGoneReaperAdFlagWithGdtAd;
    private AdInfo adInfo;
    private boolean destroyed;

    public void registerAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
        adInfo.generateUuid();
        adInfo.setAdCallback(this);
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public String getUUID() {
        return adInfo == null ? null : adInfo.getUuid();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** True while the ad is alive and was loaded less than the given minutes ago. */
    public boolean isAdValidity(int minutes) {
        return !destroyed && adInfo != null && adInfo.getCacheElapsedTime() < minutes * 60_000L;
    }

    /** Frees the network's resources; runs once, before the ad is marked destroyed. */
    public abstract void releaseAd();

    @Override
    public synchronized void destroyNativeAd() {
        if (!destroyed) {
            releaseAd();
            destroyed = true;
        }
    }
}
