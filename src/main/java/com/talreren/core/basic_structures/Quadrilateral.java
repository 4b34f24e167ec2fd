package com.talreren.core.basic_structures;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.talreren.core.internal.NativeLoader;
import com.talreren.core.internal.PointTransformer;

import java.util.Arrays;

/**
 * 一个四边形有四个角，每个角用一个点表示.
 */
public class Quadrilateral implements PointTransformer.Transformable {

    static {
        // Reading the field forces NativeLoader's static initialisation.
        int initFlag = NativeLoader.DEFAULT_FLAGS;
    }

    private static native int nativeQuadGetArea(Quadrilateral quadrilateral);

    /**
     * 获取该四边形的面积.
     * @return 四边形的面积.
     */
    public int getArea() {
        // The area is computed natively as an int.
        return Quadrilateral.nativeQuadGetArea(this);
    }

    public Quadrilateral() {
        // Always four non-null corner points, all starting at (0, 0).
        points = new Point[4];
        for (int i = 0; i < 4; i++) {
            points[i] = new Point();
        }
    }

    /**
     * 根据给定的变换矩阵对点集进行变换.
     * @param matrix requires {@link android.graphics.Matrix}.
     * @return 变换后的 {@link com.talreren.core.basic_structures.Quadrilateral} 对象.
     */
    @Override
    public PointTransformer.Transformable transformByMatrix(Matrix matrix) {
        return this.transformByMatrix_2(matrix);
    }

    /**
     * 获取当前的外接矩形信息.
     * @return 外接矩形图形对象
     */
    public Rect getBoundingRect() {
        // Needs all four points non-null. For corners (1,5), (9,2), (8,7), (0,6) the result is
        // Rect(0, 2, 9, 7).
        int minX = Math.min(Math.min(Math.min(points[0].x, points[1].x), points[2].x), points[3].x);
        int maxX = Math.max(Math.max(Math.max(points[0].x, points[1].x), points[2].x), points[3].x);
        int minY = Math.min(Math.min(Math.min(points[0].y, points[1].y), points[2].y), points[3].y);
        int maxY = Math.max(Math.max(Math.max(points[0].y, points[1].y), points[2].y), points[3].y);
        return new Rect(minX, minY, maxX, maxY);
    }

    /**
     * 根据给定的变换矩阵对点集进行变换.
     * @param matrix requires {@link android.graphics.Matrix}.
     * @return 变换后的 {@link com.talreren.core.basic_structures.Quadrilateral} 对象.
    */
    public Quadrilateral transformByMatrix_2(Matrix matrix) {
        return PointTransformer.transformPoints(matrix, this);
    }

    /**
     * 判断该点是否在四边形中
     * @param point 给定点
     * @return true，在四边形中, false, 不在四边形中.
     */
    private static native boolean nativeIsPointInQuadrilateral(Point point, Quadrilateral quadrilateral);

    /**
     * 四个角点坐标.
     */
    public Point[] points;

    /**
     * 复制函数.
     * @return {@link com.talreren.core.basic_structures.Quadrilateral }
     */
    @Override
    public Quadrilateral clone() {
        Quadrilateral q = new Quadrilateral(this);
        return q;
    }

    /**
     * 复制构造函数.
     * @param other 被复制的对象.
     */
    public Quadrilateral(Quadrilateral other) {
        // Null input gives four zero points, while points that are null or not four long leave all
        // four slots null.
        points = new Point[4];
        if (other == null) {
            for (int i = 0; i < 4; i++) {
                points[i] = new Point();
            }
            return;
        }
        if (other.points == null || other.points.length != 4) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            // Each corner is copied, so the clone shares no Point with the source.
            points[i] = other.points[i] == null ? null : new Point(other.points[i]);
        }
    }

    /**
     * Quadrilateral
     * @param topLeft 第一个角点.
     * @param topRight 第二个角点.
     * @param bottomRight 第三个角点.
     * @param bottomLeft 第四个角点.
     */
    public Quadrilateral(Point topLeft, Point topRight, Point bottomRight, Point bottomLeft) {
        // Keeps the given references uncopied and in this corner order; null arguments give null
        // slots.
        points = new Point[4];
        points[0] = topLeft;
        points[1] = topRight;
        points[2] = bottomRight;
        points[3] = bottomLeft;
    }

    /**
     * 该点是否在四边形中
     * @param point point
     * @return true 点在四边形内，false 点不在四边形内.
     */
    public boolean isPointInQuadrilateral(Point point) {
        // Point-in-quadrilateral testing is done in native code.
        return nativeIsPointInQuadrilateral(point, this);
    }

    @Override
    public String toString() {
        return "Quadrilateral{" +
                "points=" + Arrays.toString(points) +
                '}';
    }
}
