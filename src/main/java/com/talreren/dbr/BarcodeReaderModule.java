package com.talreren.dbr;

import com.talreren.core.internal.NativeLoader;

public class BarcodeReaderModule {
    static {
        // reading the field forces the loader class's static initialization
        int loadState = NativeLoader.DEFAULT_FLAGS;
    }

    /**
     * The fixed prefix is the wrapper version, and the part in parentheses comes from the loaded
     * native library.
     */
    public static String getVersion() {
        return "10.0.21(Algorithm:" + nativeGetVersion() + ")";
    }

    /**
     * Needs the static initializer above to have run first, so the native library is loaded before
     * this is bound.
     */
    private static native String nativeGetVersion();
}
