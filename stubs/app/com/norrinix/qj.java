/*
 * Vendored Glide (com.github.bumptech.glide) under the SDK's renamed classes: MultiModelLoaderFactory,
 * wrapping the served glide 4.12.0's.
 */
package com.norrinix;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class qj {
    public final MultiModelLoaderFactory a;

    public qj(MultiModelLoaderFactory factory) {
        a = factory;
    }
}
