package com.talreren.core.basic_structures;

import android.graphics.Matrix;
import android.graphics.Point;

import com.talreren.core.internal.PointTransformer;

/**
 * 线段的起点和终点.
 */
public class LineSegment implements PointTransformer.Transformable {
    /**
     * 线段的起点坐标.
     */
    public Point startPoint;

    /**
     * 线段的终点坐标.
     */
    public Point endPoint;

    /**
     * Leaves both points null; toString and the copy constructor tolerate that.
     */
    public LineSegment() {
    }

    /**
     * 根据给定的变换矩阵对点集进行变换.
     * @param matrix 给定的变换矩阵.
     * @return 变换后的 {@link com.talreren.core.basic_structures.LineSegment} 对象.
     */
    @Override
    public PointTransformer.Transformable transformByMatrix(Matrix matrix) {
        return transformByMatrix_2(matrix);
    }

    /**
     * 复制函数，深度复制.
     * @param other 被复制的 {@link com.talreren.core.basic_structures.LineSegment} 对象.
    */
    LineSegment(LineSegment other) {
        // Null points stay null in the copy; non-null ones are copied so the clone shares no Point
        // with the source.
        if (other.startPoint != null) {
            startPoint = new Point(other.startPoint);
        }
        if (other.endPoint != null) {
            endPoint = new Point(other.endPoint);
        }
    }

    /**
     * 根据给定的变换矩阵对点集进行变换.
     * @param matrix 给定的变换矩阵.
     * @return 变换后的 {@link com.talreren.core.basic_structures.LineSegment} 对象.
     */
    public LineSegment transformByMatrix_2(Matrix matrix) {
        // Returns a new transformed LineSegment from PointTransformer.
        return PointTransformer.transformPoints(matrix, this);
    }

    /**
     * 复制函数，深度复制.
     * @return 复制的对象.
     */
    @Override
    public LineSegment clone() {
        return new LineSegment(this);
    }

    /**
     * 构造函数.
     * @param startPoint 线段的起点坐标.
     * @param endPoint  线段的终点坐标.
     */
    public LineSegment(Point startPoint, Point endPoint) {
        // Stores the given Point references without copying, so later changes to them show
        // through.
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Override
    public String toString() {
        return "LineSegment{" +
                "startPoint=" + startPoint +
                ", endPoint=" + endPoint +
                '}';
    }
}
