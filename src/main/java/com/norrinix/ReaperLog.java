package com.norrinix;

import android.util.Log;

/**
 * The SDK's log. Debug lines are written only in debug mode; info, error and the plain log always are.
 */
public class ReaperLog {
    public static final String TAG = "ReaperLog";
    public static boolean debugMode;

    public static void debug(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** Sensor and other high-rate traces: debug level. */
    public static void trace(String tag, String msg) {
        debug(tag, msg);
    }
}
