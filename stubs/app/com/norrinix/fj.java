/*
 * Vendored Glide (com.github.bumptech.glide) under the SDK's renamed classes: GlideUrl (a URL model
 * with headers), which is the served glide 4.12.0's own.
 */
package com.norrinix;

import com.bumptech.glide.load.model.GlideUrl;

public class fj extends GlideUrl {
    public fj(String url) {
        super(url);
    }
}
