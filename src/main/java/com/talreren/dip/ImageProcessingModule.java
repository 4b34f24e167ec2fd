/*
 * Reports the image-processing module version by joining the build's product version with the
 * native algorithm version.
 */
package com.talreren.dip;

public class ImageProcessingModule {

    static {
        System.loadLibrary("TalrerenImageProcessingJni");
    }

    /**
     * 获取模块版本信息
     * @return 模块版本
     */
    public static String getVersion(){
        return  BuildConfig.DYNAMSOT_PRODUCT_VERSION + "(Algorithm:" + nativeGetVersion() + ")";
    }

    private static native String nativeGetVersion();
}
