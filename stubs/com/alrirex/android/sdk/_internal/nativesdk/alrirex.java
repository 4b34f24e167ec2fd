// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): helpers for optional values and byte buffers.
package com.alrirex.android.sdk._internal.nativesdk;

public final class alrirex {
    private alrirex() {
    }

    public static OptionalFloat buildOptional(float value) { return new OptionalFloat(true, value); }

    public static OptionalInt buildOptional(int value) { return new OptionalInt(true, value); }

    /** Copies as many bytes as both hold. */
    public static void copyByteArray(ByteArray from, byte[] to) {
        System.arraycopy(from.bytes, 0, to, 0, Math.min(from.bytes.length, to.length));
    }
}
