/*
 * Declares the JNI entry points the dispatcher uses to create and destroy its native peer, look up
 * callback signatures by type bit, and push the observed-type mask.
 */
package com.talreren.cvr.native_crr;

import com.talreren.core.basic_structures.CapturedResultReceiver;

class NativeClass {
    public static native long nativeCreateInstance(CapturedResultReceiver capturedResultReceiver);

    public static native void nativeDestroyInstance(long handle);

    public static native String[] nativeGetMethodNameAndArgsName(long observedResultType);

    public static native void nativeSetObservedTypes(long handle, int observedTypes);
}
