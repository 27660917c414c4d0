package com.norrinix.loader.policy;

import com.norrinix.loader.listener.NativeAdListener;

/**
 * A native ad request: carries the host's listener to the ads it produces.
 */
public class NativePolicy extends AdRequestPolicy {
    private final NativeAdListener listener;

    public NativePolicy(NativeAdListener listener) {
        this.listener = listener;
    }

    public NativeAdListener getListener() {
        return listener;
    }
}
