/*
 * Holds the library's process-wide settings in static fields: init stores the mid and key, and
 * hasInit reports whether both are non-empty. Device ids are set and read separately. The class
 * also hands out native ad loaders and switches debug and log output, and release cancels pending
 * work on the shared HttpManager.
 */
package com.norrinix.bullseye;

import android.text.TextUtils;

import com.norrinix.bullseye.net.HttpManager;
import com.norrinix.bullseye.util.BullseyeLog;
import com.norrinix.bullseye.util.DebugConfig;
import com.norrinix.bullseye.loader.BullseyeDeviceIds;
import com.norrinix.bullseye.loader.BullseyeNativeAdLoader;

public class BullseyeAd {

    private static final int SDK_VERSION_CODE = 2;

    private static final String SDK_VERSION_NAME = "1.02.0001";

    public static String sMid;

    public static String sRc4Key;

    public static BullseyeDeviceIds sDeviceIds;

    /**
     * Passing false does not turn debug off in a debug build, because DebugConfig.isDebugBuild()
     * keeps the flag true.
     */
    public static void setDebugEnable(boolean enable) {
        DebugConfig.enabled = enable || DebugConfig.isDebugBuild();
    }

    public static BullseyeDeviceIds getDeviceIds() {
        return sDeviceIds;
    }

    public static String getMid() {
        return sMid;
    }

    /**
     * Returns a new loader on each call; loaders are not cached.
     */
    public static BullseyeNativeAdLoader getNativeAdLoader() {
        return new BullseyeNativeAdLoader();
    }

    public static String getRc4Key() {
        return sRc4Key;
    }

    public static int getSdkVersionCode() {
        return SDK_VERSION_CODE;
    }

    public static String getSdkVersionName() {
        return SDK_VERSION_NAME;
    }

    /**
     * Both values must be non-empty, so init with null or "" for either leaves this false.
     */
    public static boolean hasInit() {
        return !TextUtils.isEmpty(sMid) && !TextUtils.isEmpty(sRc4Key);
    }

    /**
     * No validation here, and a second call overwrites both values; check hasInit afterwards.
     */
    public static void init(String mid, String rc4Key) {
        sMid = mid;
        sRc4Key = rc4Key;
    }

    /**
     * Only cancels requests; the stored mid, key and device ids are kept, so hasInit stays true.
     */
    public static void release() {
        HttpManager.getInstance().cancelAll();
    }

    public static void setDeviceIds(BullseyeDeviceIds deviceIds) {
        sDeviceIds = deviceIds;
    }

    public static void setLogEnable(boolean enable) {
        BullseyeLog.setEnabled(enable);
    }

}
