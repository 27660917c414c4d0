/*
 * Vendored Glide (com.github.bumptech.glide) under the SDK's renamed classes: Options (load options),
 * wrapping the served glide 4.12.0's.
 */
package com.norrinix;

import com.bumptech.glide.load.Options;

public class zf {
    public final Options a;

    public zf(Options options) {
        a = options;
    }
}
