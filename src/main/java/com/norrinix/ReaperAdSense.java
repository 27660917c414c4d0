package com.norrinix;

/**
 * One ad source configured under an ad position (a row of reaper_adv_sense); only its switch is read.
 */
public class ReaperAdSense {
    private final boolean enabled;

    public ReaperAdSense(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
