package com.norrinix;

/**
 * Network settings of the SDK.
 */
public class NetworkSettings {
    /** Connect timeout of the SDK's HTTP client, in milliseconds. */
    public static Long connectTimeoutMillis = 10_000L;
}
