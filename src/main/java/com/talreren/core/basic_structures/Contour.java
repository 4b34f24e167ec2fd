/*
 * Holds a contour as an array of Android points. The copy constructor backs clone with a deep
 * copy, and transformByMatrix hands this instance and a matrix to PointTransformer.
 */
package com.talreren.core.basic_structures;

import android.graphics.Matrix;
import android.graphics.Point;

import com.talreren.core.internal.PointTransformer;

import java.util.Arrays;

/**
 * An array of points representing a contour.
 *
 */
public class Contour implements PointTransformer.Transformable {

    /**
     * The points describing the {@link Contour Contour}.
     *
     * @see Point
     */
    public Point[] points;

    public Contour(){}

    /**
     * If the source's points array is null, the copy's stays null; otherwise each Point is copied,
     * so editing the clone leaves the source unchanged.
     */
    Contour(Contour src) {
        if (src.points != null) {
            points = new Point[src.points.length];
            for (int i = 0; i < src.points.length; i++) {
                this.points[i] = new Point(src.points[i]);
            }
        }
    }

    @Override
    public Contour clone() {
        return new Contour(this);
    }

    @Override
    public Contour transformByMatrix(Matrix matrix) {
        return PointTransformer.transformPoints(matrix, this);
    }

    /**
     * Keeps the given array itself rather than a copy, so later changes to it show in this
     * contour.
     */
    public Contour(Point[] points) {
        this.points = points;
    }

    @Override
    public String toString() {
        return "Contour{" +
                "points=" + Arrays.toString(points) +
                '}';
    }
}
