/*
 * Holds a quadrilateral and maps its four corners into drawing coordinates, then maps them back
 * out on request. amendDrawingPoints scales the corners by the image-layer factor. When the
 * coordinate base is 0 it also applies the Transform matrix. It caches the result in
 * virtualDrawingArea. getQuad reads only that cache, so it returns null until amendDrawingPoints
 * has stored something. On the way back, points off the user-defined layer go through the inverted
 * transform matrix. They are then truncated to ints and rotated so the corner with the smallest
 * x+y comes first.
 */
package com.talreren.dce;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;

import com.talreren.core.basic_structures.Quadrilateral;

public class QuadDrawingItem extends DrawingItem<PointF[]>{

    private static final String TAG = "QuadDrawingItem";
    Quadrilateral quad;

    /**
     * 默认相对坐标为相对于分辨率的坐标
     * @param quad
     */
    public QuadDrawingItem(Quadrilateral quad) {
        this.quad = new Quadrilateral(quad);
    }

    public QuadDrawingItem(Quadrilateral quad, int coordinateBase){
        // The coordinate base picks the mapping in amendDrawingPoints: base 0 applies the
        // transform after any scaling, and any other base only scales.
        this(quad);
        setCoordinateBase(coordinateBase);
    }

    @Override
    public int getMediaType() {
        return RealEnumDrawingItemMediaType.DIMT_QUADRILATERAL.value;
    }

    /**
     * 获取映射到视图中的区域
     * @param scale 基于图片层的缩放因子
     * @return 映射后的点，transform 为空时返回 null
     */
    PointF[] amendDrawingPoints(float scale){
        Point[] quad_points = quad.points;
        Transform transform = getTransform();
        // The array always has four slots; if the quad does not have exactly four points, it is
        // cached and returned with all entries null.
        PointF[] drawingPoints = new PointF[4];
        int len = quad_points.length;

        if(len == 4){
            for(int j = 0; j < len; ++j){
                drawingPoints[j] = new PointF(quad_points[j].x, quad_points[j].y);
            }
            // Returning here skips the assignment below, so virtualDrawingArea keeps whatever it
            // held before.
            if(transform == null)
                return null;

            int coordinateBase = getCoordinateBase();
            boolean isOnUserDefinedLayer = isOnUserDefinedLayer();
            if(coordinateBase == 0){
                //源图片相对坐标
                if(isOnUserDefinedLayer){ //图片尺寸对应于图片层。
                    // Example: with scale 0.5, corner (200, 100) becomes (100, 50) before the
                    // matrix is applied.
                    for(int i = 0; i< len; i++){
                        PointF drawingPoint = drawingPoints[i];
                        drawingPoint.x = drawingPoint.x * scale;
                        drawingPoint.y = drawingPoint.y * scale;
                    }
                }

                // mapPoint rewrites each PointF in place, so drawingPoints ends up holding view
                // coordinates.
                for(int j=0; j < len ; ++j){
                    transform.mapPoint(drawingPoints[j]);
                }
            }else{
                //剪切图片相对坐标
                if(isOnUserDefinedLayer){
                    //仅进行分辨率到图片层的坐标映射
                    for(int i = 0; i< len; i++){
                        // Other bases only get this scaling; the transform matrix is never applied
                        // to them.
                        PointF point = drawingPoints[i];
                        point.x = point.x * scale;
                        point.y = point.y * scale;
                    }
                }
            }
        }
        // Cached for getQuad, which works only from this array and not from quad.
        virtualDrawingArea = drawingPoints;
        return drawingPoints;
    }

    public Quadrilateral getQuad(){
        if(virtualDrawingArea == null)
            return null;
        Quadrilateral quadrilateral = new Quadrilateral();

        Point[] tmp = new Point[4];
        boolean isOnUserDefinedLayer = isOnUserDefinedLayer();
        // start ends at the corner with the smallest x+y; ties keep the earlier index because the
        // comparison is strict.
        int min = Integer.MAX_VALUE;
        int start = 0;
        if(!isOnUserDefinedLayer){
            Matrix matrix = new Matrix();
            // The inverted transform matrix maps cached view coordinates back to the matrix's
            // source space; the int casts then truncate toward zero, so 12.9 becomes 12.
            getTransform().matrix.invert(matrix);
            for(int i = 0; i<4; ++i){
                float[] pos = new float[2];
                pos[0] = virtualDrawingArea[i].x;
                pos[1] = virtualDrawingArea[i].y;
                matrix.mapPoints(pos);
                Point point = new Point((int)pos[0], (int)pos[1]);
                tmp[i] = point;
                int sum = point.x + point.y;
                if(sum < min){
                    min = sum;
                    start = i;
                }
            }
        }else{
            // On the user-defined layer the cached values are used as stored, and the scale factor
            // is not divided back out.
            for(int i = 0; i<4; ++i){
                Point point = new Point((int)virtualDrawingArea[i].x, (int)virtualDrawingArea[i].y);
                tmp[i] = point;
                int sum = point.x + point.y;
                if(sum < min){
                    min = sum;
                    start = i;
                }
            }
        }

        //以 x+y 最小的点（左上）作为第一个点。
        if(start == 0)
            quadrilateral.points = tmp;
        else{
            // Rotation keeps the cyclic winding: with start 2 the result is tmp[2], tmp[3],
            // tmp[0], tmp[1].
            for(int i = 0; i<4; ++i){
                quadrilateral.points[i] = tmp[(i + start)%4];
            }
        }
        return quadrilateral;
    }
}
