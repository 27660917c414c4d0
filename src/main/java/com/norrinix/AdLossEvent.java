package com.norrinix;

/**
 * An ad lost a bidding round; reason is the loss code (101: a higher bid won).
 */
public class AdLossEvent extends AdEvent {
    public final int reason;

    /**
     * source is left at 0, because this constructor does not set it.
     */
    public AdLossEvent(AdInfo adInfo, int reason) {
        this.adInfo = adInfo;
        this.reason = reason;
    }
}
