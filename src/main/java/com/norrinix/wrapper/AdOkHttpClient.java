package com.norrinix.wrapper;

import com.norrinix.lq;
import com.norrinix.z1;

import java.util.concurrent.TimeUnit;

/**
 * okhttp 客户端，写成单例
 */

public enum AdOkHttpClient {
    /**
     * Enum singleton: the JVM creates INSTANCE once, so every caller shares one client.
     */
    INSTANCE;

    /**
     * Built once at class load; the first builder argument is z1.h0 read as milliseconds.
     */
    public lq mClient = new lq.b()
            .b(z1.h0.longValue(), TimeUnit.MILLISECONDS)
            .c(true)
            .a();

    public lq getOkHttpClient() {
        return mClient;
    }
}
