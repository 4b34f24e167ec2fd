// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): sixteen floats (a 4x4 transform).
package com.alrirex.android.sdk._internal.nativesdk;

public class FloatArray16 {
    private final float[] values = new float[16];

    public int size() { return values.length; }

    public void set(int i, float value) { values[i] = value; }

    public float get(int i) { return values[i]; }

    public float[] toArray() { return values.clone(); }
}
