package com.cyrotor.market;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.cyrotor.market";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 302;
  public static final String VERSION_NAME = "3.0.2";
  public static final Boolean FAKE_LOCATION = false;
  public static final String WatchfaceAPI = "https://api.storefront.example";
  public static final boolean DEBUG = false;
  public static final boolean DEV_MODE = false;
}
