// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): an optional int.
package com.alrirex.android.sdk._internal.nativesdk;

public class OptionalInt {
    private final boolean hasValue;
    private final int value;

    public OptionalInt(boolean hasValue, int value) {
        this.hasValue = hasValue;
        this.value = value;
    }

    public boolean getHasValue() { return hasValue; }
    public int getValue() { return value; }
}
