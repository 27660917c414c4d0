package com.norrinix.common;

import android.content.Context;
import android.provider.Settings;

/**
 * Device facts for the SDK: system properties and the device id.
 */
public class Device {
    /** The application context, set by ReaperAdSDK.init. */
    public static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Reads an Android system property; def when it is unset, empty or cannot be read. */
    public static String getSystemProperty(String key, String def) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String value = (String) properties.getMethod("get", String.class, String.class).invoke(null, key, def);
            return value == null || value.isEmpty() ? def : value;
        } catch (Exception e) {
            return def;
        }
    }

    public static boolean getBooleanProperty(String key, boolean def) {
        String value = getSystemProperty(key, "");
        return value.isEmpty() ? def : "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /** The device id (Android id); null before init or when the device has none. */
    public static String getAndroidId() {
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
