package com.norrinix;

/**
 * An SDK event about one ad; source tells which path raised it (1: a network's feed ad).
 */
public class AdEvent {
    /**
     * Must be set before posting, because AdExposureEvent.prepare reads it.
     */
    public AdInfo adInfo;
    public int source;
}
