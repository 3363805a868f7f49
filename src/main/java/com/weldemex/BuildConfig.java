package com.weldemex;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weldemex.globalleader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "globalleader";
  public static final int VERSION_CODE = 45;
  public static final String VERSION_NAME = "3.9.2";
}
