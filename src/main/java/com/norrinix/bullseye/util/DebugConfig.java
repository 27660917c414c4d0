package com.norrinix.bullseye.util;

public class DebugConfig {
    /** This build of the SDK is a release build. */
    private static final boolean DEBUG_BUILD = false;
    public static boolean enabled = DEBUG_BUILD;

    public static boolean isDebugBuild() {
        return DEBUG_BUILD;
    }
}
