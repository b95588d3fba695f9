package com.here.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String HERESDK_BACKEND_CONFIG = "PRD";
  public static final String HERESDK_PRODUCT_VARIANT = "explore";
  public static final String LIBRARY_PACKAGE_NAME = "com.here.sdk";
  public static final String VERSION_NAME = "4.12.3.0.9460-release";
  public static final String BUILD_TYPE = "release";
}
