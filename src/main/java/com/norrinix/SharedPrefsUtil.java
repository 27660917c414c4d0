package com.norrinix;

import android.content.Context;

/**
 * The SDK's own preferences file.
 */
public class SharedPrefsUtil {
    public static final String PREFS_NAME = "reaper_sdk_prefs";

    public static void remove(Context context, String key) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
