package com.norrinix;

/**
 * Network settings of the SDK.
 */
public class z1 {
    /** Connect timeout of the SDK's HTTP client, in milliseconds. */
    public static Long h0 = 10_000L;
}
