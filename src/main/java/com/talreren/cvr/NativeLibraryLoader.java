/*
 * Loads the JNI libraries when this class is first initialized. The four module libraries are each
 * tried in turn and skipped if missing. The core and capture vision libraries are loaded last with
 * no catch, so if either is missing, class initialization fails.
 */
package com.talreren.cvr;

final class NativeLibraryLoader {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        try {
            System.loadLibrary("TalrerenBarcodeReaderJni");
        } catch (UnsatisfiedLinkError unused) {
        }
        try {
            System.loadLibrary("TalrerenLabelRecognizerJni");
        } catch (UnsatisfiedLinkError unused) {
        }
        try {
            System.loadLibrary("TalrerenDocumentNormalizerJni");
        } catch (UnsatisfiedLinkError unused) {
        }
        try {
            System.loadLibrary("TalrerenCodeParserJni");
        } catch (UnsatisfiedLinkError unused) {
        }
        System.loadLibrary("TalrerenCoreJni");
        System.loadLibrary("TalrerenCaptureVisionJni");
    }
}
