/*
 * Vendored OkHttp (com.squareup.okhttp3) under the SDK's renamed classes: OkHttpClient and its
 * builder lq.b. Hands on to the served okhttp 4.12.0: calls are made by a real OkHttpClient.
 */
package com.norrinix;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class lq implements rp.a {
    public final OkHttpClient client;

    public lq() {
        this(new OkHttpClient());
    }

    lq(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    public static class b {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** connectTimeout */
        public b b(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** retryOnConnectionFailure */
        public b c(boolean retry) {
            builder.retryOnConnectionFailure(retry);
            return this;
        }

        /** build */
        public lq a() {
            return new lq(builder.build());
        }
    }
}
