package com.norrinix.wrapper;

import com.norrinix.NetworkSettings;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * okhttp 客户端，写成单例
 */

public enum AdOkHttpClient {
    /**
     * Enum singleton: the JVM creates INSTANCE once, so every caller shares one client.
     */
    INSTANCE;

    /**
     * Built once at class load; the connect timeout is NetworkSettings.connectTimeoutMillis.
     */
    public OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(NetworkSettings.connectTimeoutMillis, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build();

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }
}
