package com.example.freephone;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.freephone";
  public static final String BUILD_TYPE = "release";
}
