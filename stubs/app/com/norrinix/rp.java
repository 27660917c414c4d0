/*
 * Vendored OkHttp (com.squareup.okhttp3) under the SDK's renamed classes: Call, and its factory
 * rp.a, which is the served okhttp 4.12.0's Call.Factory.
 */
package com.norrinix;

import okhttp3.Call;

public interface rp {
    interface a extends Call.Factory {
    }
}
