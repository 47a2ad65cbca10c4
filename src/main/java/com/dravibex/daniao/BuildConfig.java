package com.dravibex.daniao;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravibex.daniao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 256;
  public static final String VERSION_NAME = "2.5.6";
  public static final boolean DEBUG_LOG = false;
}
