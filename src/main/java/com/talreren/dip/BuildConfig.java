package com.talreren.dip;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.talreren.dip";
    public static final String BUILD_TYPE = "release";

    public static final String DYNAMSOT_PRODUCT_VERSION = "2.0.21";
}
