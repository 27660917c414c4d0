package com.norrinix.bullseye.util;

import android.util.Log;

/**
 * Bullseye's log, off unless enabled.
 */
public class BullseyeLog {
    public static boolean sEnabled;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void info(String tag, String format, Object... args) {
        if (sEnabled) {
            Log.i(tag, String.format(format, args));
        }
    }

    public static void error(String tag, String msg) {
        if (sEnabled) {
            Log.e(tag, msg);
        }
    }
}
