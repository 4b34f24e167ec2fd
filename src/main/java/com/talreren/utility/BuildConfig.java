package com.talreren.utility;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String DYNAMSOT_PRODUCT_VERSION = "1.0.21";
  public static final String LIBRARY_PACKAGE_NAME = "com.talreren.utility";
  public static final String BUILD_TYPE = "release";
}
