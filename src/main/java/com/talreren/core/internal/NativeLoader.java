package com.talreren.core.internal;

/* Loads the native libraries when this class is initialized.
 * Missing optional libraries are tolerated; a failure to load the core library is not caught. */

public final class NativeLoader
{
    // Not a compile-time constant, so reading it runs the static initializer.
    public final static int DEFAULT_FLAGS;
    
    static {
        // Assigned inside the static block so that reading it forces the libraries below to load
        // first.
        DEFAULT_FLAGS = 0;
        try {
            System.loadLibrary("TalrerenBarcodeReaderJni");
        } catch (UnsatisfiedLinkError e) {
            // Optional library may not be included.
        }
        try {
            System.loadLibrary("TalrerenLabelRecognizerJni");
        } catch (UnsatisfiedLinkError e) {
            // Optional library may not be included.
        }
        try {
            System.loadLibrary("TalrerenDocumentNormalizerJni");
        } catch (UnsatisfiedLinkError e) {
            // Optional library may not be included.
        }
        try {
            System.loadLibrary("TalrerenCodeParserJni");
        } catch (UnsatisfiedLinkError e) {
            // Optional library may not be included.
        }
        try {
            System.loadLibrary("TalrerenCaptureVisionJni");
        } catch (UnsatisfiedLinkError e) {
            // Optional library may not be included.
        }
        // Loaded last and not caught, so a missing core library fails class initialization.
        System.loadLibrary("TalrerenCoreJni");
    }
}
