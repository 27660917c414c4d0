package com.norrinix.bullseye.loader;

/**
 * Loads Bullseye native ads.
 */
public class BullseyeNativeAdLoader {
}
