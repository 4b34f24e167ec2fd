/*
 * Builds the license module version string from the build constant and the native version.
 */
package com.talreren.license;

public class LicenseModule {

    /**
     * 获取模块版本信息
     * @return 模块版本
     */
    public static String getVersion(){
        return BuildConfig.DYNAMSOT_PRODUCT_VERSION + "(Algorithm:" + NativeManager.nativeGetVersion() + ")";
    }

}
