// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): four doubles (an orientation quaternion).
package com.alrirex.android.sdk._internal.nativesdk;

public class DoubleArray4 {
    private final double[] values;

    public DoubleArray4(double a, double b, double c, double d) {
        values = new double[]{a, b, c, d};
    }

    public double get(int i) { return values[i]; }
}
