// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): an optional float.
package com.alrirex.android.sdk._internal.nativesdk;

public class OptionalFloat {
    private final boolean hasValue;
    private final float value;

    public OptionalFloat(boolean hasValue, float value) {
        this.hasValue = hasValue;
        this.value = value;
    }

    public boolean getHasValue() { return hasValue; }
    public float getValue() { return value; }
}
