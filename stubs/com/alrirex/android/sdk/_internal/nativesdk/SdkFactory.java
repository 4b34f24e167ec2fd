// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): the engine library loader. The stand-in
// engine is plain Java, so there is no native library to load.
package com.alrirex.android.sdk._internal.nativesdk;

public final class SdkFactory {
    private SdkFactory() {
    }

    public static void ensureLibrary() {
    }
}
