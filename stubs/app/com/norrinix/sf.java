/*
 * Vendored Glide (com.github.bumptech.glide) under the SDK's renamed classes: okhttp3 integration's
 * stream fetcher, which is the served okhttp3-integration 4.12.0's own: it fetches the URL through
 * the given call factory.
 */
package com.norrinix;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;

public class sf extends OkHttpStreamFetcher {
    public sf(rp.a client, fj url) {
        super(client, url);
    }
}
