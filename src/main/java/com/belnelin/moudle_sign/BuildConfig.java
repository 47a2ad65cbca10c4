package com.belnelin.moudle_sign;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belnelin.moudle_sign";
  public static final String BUILD_TYPE = "release";
}
