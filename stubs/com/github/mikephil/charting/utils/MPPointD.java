// Stand-in for MPAndroidChart's MPPointD: a double point, handed out and taken back through getInstance/recycleInstance.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }

    public static void recycleInstance(MPPointD instance) {
        // instances are plain objects here; the garbage collector takes them back
    }
}
