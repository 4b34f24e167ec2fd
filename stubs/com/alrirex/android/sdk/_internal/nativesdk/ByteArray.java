// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): a growable byte buffer filled by the engine.
package com.alrirex.android.sdk._internal.nativesdk;

public class ByteArray {
    byte[] bytes = new byte[0];

    public int size() { return bytes.length; }

    public void set(byte[] data) { bytes = data.clone(); }
}
