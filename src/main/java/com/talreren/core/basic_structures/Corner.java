package com.talreren.core.basic_structures;

import android.graphics.Matrix;
import android.graphics.Point;

import com.talreren.core.internal.PointTransformer;

/**
 * The {@link Corner Corner} class is a data class that defines a corner: the location of the corner and the intersecting {@link LineSegment LineSegment}s.
 * <p>
 * The {@link Corner#intersection intersection} point is the intersection of the two defined lines.
 *
 */
public class Corner implements PointTransformer.Transformable {

    /**
     * The type of the corner.
     */
    public int type;

    /**
     * The location of the corner is the point of intersection of the lines.
     */
    public Point intersection;

    /**
     * The line segment 1 (intersecting with {@link Corner#line2 line2}).
     */
    public LineSegment line1;

    /**
     * The line segment 2 (intersecting with {@link Corner#line1 line1}).
     */
    public LineSegment line2;

    public Corner(){}

    /**
     * This is a deep copy: the point is duplicated, both segments are cloned, and null members
     * stay null.
     */
    Corner(Corner other) {
        this.type = other.type;
        if (other.intersection != null) {
            this.intersection = new Point(other.intersection);
        }
        if (other.line1 != null) {
            this.line1 = other.line1.clone();
        }
        if (other.line2 != null) {
            this.line2 = other.line2.clone();
        }
    }

    @Override
    public Corner clone() {
        return new Corner(this);
    }

    @Override
    public Corner transformByMatrix(Matrix matrix) {
        // The transform works on the Point fields held by this corner and its lines, as
        // PointTransformer defines for Transformable.
        return PointTransformer.transformPoints(matrix, this);
    }

    /**
     * The point and both segments are stored without copying, so the new corner shares them with
     * the caller.
     */
    public Corner(int cornerType, Point inter, LineSegment l1, LineSegment l2) {
        super();
        type = cornerType;
        intersection = inter;
        line1 = l1;
        line2 = l2;
    }

    @Override
    public String toString() {
        return "Corner{" +
                "type=" + type +
                ", intersection=" + intersection +
                ", line1=" + line1 +
                ", line2=" + line2 +
                '}';
    }
}
