// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the engine's setup error.
package com.alrirex.android.sdk._internal;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
