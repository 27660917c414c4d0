package com.lornelio.xiaohuoshop;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lornelio.xiaohuoshop";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ddyc_release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.1";
  public static final boolean IS_RELEASE = true;
}
