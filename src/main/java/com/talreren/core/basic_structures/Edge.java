package com.talreren.core.basic_structures;

import android.graphics.Matrix;

import com.talreren.core.internal.PointTransformer;

/**
 * The {@link Edge Edge} class is a data class that defines an edge: the starting and ending {@link Corner Corner}s.
 *
 */
public class Edge implements PointTransformer.Transformable {

    /**
     * The starting {@link Corner Corner} of the {@link Edge Edge}.
     */
    public Corner startCorner;

    /**
     * The ending {@link Corner Corner} of the {@link Edge Edge}.
     */
    public Corner endCorner;

    public Edge(){}

    /**
     * This copy clones each corner in turn, so the new edge shares no points with the source; a
     * null corner stays null.
     */
    Edge(Edge other) {
        if (other.startCorner != null) {
            this.startCorner = other.startCorner.clone();
        }
        if (other.endCorner != null) {
            this.endCorner = other.endCorner.clone();
        }
    }

    @Override
    public Edge clone() {
        return new Edge(this);
    }

    @Override
    public Edge transformByMatrix(Matrix matrix) {
        return PointTransformer.transformPoints(matrix, this);
    }

    /**
     * Both corners are stored without copying, so one Corner passed here may also serve as a
     * corner of another edge.
     */
    public Edge(Corner cs, Corner ce) {
        super();
        startCorner = cs;
        endCorner = ce;
    }

    @Override
    public String toString() {
        return "Edge{" +
                "startCorner=" + startCorner +
                ", endCorner=" + endCorner +
                '}';
    }
}
