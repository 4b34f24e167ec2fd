/*
 * Loads the native libraries once, on first class initialization, and exposes the native module
 * version.
 */
package com.talreren.utility;

class NativeController {
    public static final int nativeLoadFlag;
    static {
        // Assigning here instead of at the declaration keeps the field from being a compile-time
        // constant. Reading it from another class therefore runs this initializer.
        nativeLoadFlag = 0;
        // Optional modules; a missing library is ignored.
        try {
            System.loadLibrary("TalrerenBarcodeReaderJni");
        } catch (UnsatisfiedLinkError e) {
        }

        try {
            System.loadLibrary("TalrerenLabelRecognizerJni");
        } catch (UnsatisfiedLinkError e) {
        }

        try {
            System.loadLibrary("TalrerenDocumentNormalizerJni");
        } catch (UnsatisfiedLinkError e) {
        }

        try {
            System.loadLibrary("TalrerenCodeParserJni");
        } catch (UnsatisfiedLinkError e) {
        }

        // These two are required. Unlike the optional ones, a load failure here escapes class
        // initialization.
        System.loadLibrary("TalrerenCoreJni");
        System.loadLibrary("TalrerenUtilityJni");
    }

    public native static String nativeModuleGetVersion();
}
