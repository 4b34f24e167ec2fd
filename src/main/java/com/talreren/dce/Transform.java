/*
 * Wraps an Android Matrix used to map coordinates, plus a helper that maps one PointF in place.
 */
package com.talreren.dce;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * 用于映射坐标
 */
final class Transform {

    public boolean flag;
    /**
     * matrix表示原始图片的相对坐标到视图的映射矩阵
     */
    public Matrix matrix;

    /**
     *
     * @param matrix 矩阵
     */
    public Transform(Matrix matrix) {
        this.matrix = new Matrix(matrix);
    }

    /**
     * Leaves matrix null; it must be assigned before mapPoint or any caller reads it.
     */
    public Transform(){

    }

    /**
     * 映射点
     * @param pointF
     */
    public final void mapPoint(PointF pointF){
        float[] pts = new float[2];
        pts[0] = pointF.x;
        pts[1] = pointF.y;
        matrix.mapPoints(pts);
        pointF.x = pts[0];
        pointF.y = pts[1];
    }
}
