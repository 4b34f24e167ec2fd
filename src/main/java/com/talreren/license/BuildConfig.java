package com.talreren.license;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.talreren.license";
    public static final String BUILD_TYPE = "release";

    public static final String DYNAMSOT_PRODUCT_VERSION = "3.0.30";
}
