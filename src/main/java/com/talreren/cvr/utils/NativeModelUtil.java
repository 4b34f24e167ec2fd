/*
 * Declares the native calls ModelLoader uses: one appends a model's three file buffers with their
 * lengths, one gets a map name from a resource, and one appends a resource with its map.
 */
package com.talreren.cvr.utils;

class NativeModelUtil {
    static native void nativeAppendCaffeModelBuffer(String modelName, byte[] prototxtBuffer, int prototxtLength,
                                                    byte[] txtBuffer, int txtLength,
                                                    byte[] caffeModelBuffer, int caffeModelLength);
    static native String nativeGetMapNameBySpecification(String specification, int len);
    static native void nativeAppendResourceBuffer(String resourceBufferName, String resourceBuffer, int resourceBufferLen, String mapBuffer, int mapBufferLen);
}
