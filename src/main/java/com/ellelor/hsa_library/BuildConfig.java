package com.ellelor.hsa_library;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ellelor.hsa_library";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pacificnorthwesttrail";
}
