package com.norrinix.loader;

import android.content.Context;

/**
 * The ad SDK's entry point: init once with the app's id and key.
 */
public final class ReaperAdSDK {
    private static volatile boolean inited;

    private ReaperAdSDK() {}

    public static void init(Context context, String appId, String appKey) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }
}
