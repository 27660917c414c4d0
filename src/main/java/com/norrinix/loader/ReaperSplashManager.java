package com.norrinix.loader;

/**
 * Splash ads. The show type last set on any ad; AdInfo reads it once as a fallback, then clears it.
 */
public class ReaperSplashManager {
    public static String REAPER_SPLASH_SHOW_TYPE = "";
}
