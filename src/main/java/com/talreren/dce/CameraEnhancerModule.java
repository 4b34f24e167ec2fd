/*
 * Returns the product version string from the generated build configuration.
 */
package com.talreren.dce;

public class CameraEnhancerModule {


    public static String getVersion() {
        return BuildConfig.DYNAMSOT_PRODUCT_VERSION;
    }

}
