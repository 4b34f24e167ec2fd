/*
 * Declares the native methods the dispatcher uses to create, configure and destroy its native
 * instance, and to fetch the callback signature for each result-type bit.
 */
package com.talreren.core.intermediate_results.native_irr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talreren.core.intermediate_results.IntermediateResultReceiver;

class NativeClass {
    public static native long nativeCreateInstance(@NonNull IntermediateResultReceiver receiver);
    public static native void nativeSetObservedTypes(long instanceRef, long observedTypes);
    public static native void nativeDestroyInstance(long instanceRef);
    public static native @Nullable String[] nativeGetMethodNameAndArgsName(long observedType);
}
