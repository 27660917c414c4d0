package com.norrinix.loader;

import android.content.Context;

import com.norrinix.ReaperLog;
import com.norrinix.common.Device;

/**
 * The SDK's entry point. Nothing loads until init has run in this process.
 */
public class ReaperAdSDK {
    public static final String TAG = "ReaperAdSDK";
    private static volatile ReaperLoadManager loadManager;

    /** Starts the SDK with the app's id and key as given by the ad platform. */
    public static synchronized void init(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        Device.init(app);
        loadManager = new ReaperLoadManager(app, appId, appKey);
        ReaperLog.info(TAG, "init appId: " + appId);
    }

    public static boolean isInited() {
        return loadManager != null;
    }

    /** The load manager; null before init. */
    public static ReaperLoadManager getLoadManager() {
        return loadManager;
    }
}
