/*
 * Holds a rectangle and maps it to a drawing rectangle, then back out on request. amendDrawingRect
 * scales it and, for coordinate base 0, applies the transform matrix. It caches the result in
 * virtualDrawingArea, and getRect returns null until that cache exists.
 */
package com.talreren.dce;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class RectDrawingItem extends DrawingItem<RectF>{

    Rect rect;

    public RectDrawingItem(Rect rect) {
        this.rect = new Rect(rect);
        // sort() swaps edges so that left <= right and top <= bottom, e.g. (50, 40, 10, 20)
        // becomes (10, 20, 50, 40).
        this.rect.sort();
    }

    public RectDrawingItem(Rect rect, int coordinateBase){
        this(rect);
        setCoordinateBase(coordinateBase);
    }

    @Override
    public int getMediaType() {
        return  RealEnumDrawingItemMediaType.DIMT_RECTANGLE.value;
    }

    public Rect getRect(){
        if(virtualDrawingArea == null)
            return null;
        Rect rect;
        RectF rectF;

        rectF = new RectF(virtualDrawingArea);
        boolean isOnUserDefinedLayer = isOnUserDefinedLayer();
        if(!isOnUserDefinedLayer){
            //将基于视频层的坐标映射到图片层
            Matrix matrix = new Matrix();
            getTransform().matrix.invert(matrix);
            // mapRect stores the bounding box of the four mapped corners, so a rotated matrix
            // yields a larger box than the drawn rectangle.
            matrix.mapRect(rectF,virtualDrawingArea);
        }
        rect = new Rect();
        // roundOut floors left and top and ceils right and bottom, so 10.2..20.7 gives 10..21 and
        // the int rect still covers the float one.
        rectF.roundOut(rect);
        return rect;
    }

    RectF amendDrawingRect(float scale){
        RectF drawingRect;
        Matrix matrix;
        Transform transform = getTransform();

        if(transform == null) {
            return null;
        }
        int coordinateBase = getCoordinateBase();
        boolean isOnUserDefinedLayer = isOnUserDefinedLayer();

        drawingRect = new RectF(rect);
        // Base 0 scales only on the user-defined layer and then applies the transform; any other
        // base only scales.
        if(coordinateBase == 0){
            //源图片相对坐标
            if(isOnUserDefinedLayer){ //图片尺寸对应于图片层。
                matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.mapRect(drawingRect);
            }

            transform.matrix.mapRect(drawingRect);
        }else{
            //剪切图片相对坐标
            if(isOnUserDefinedLayer){
                //仅进行分辨率到图片层的坐标映射
                matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.mapRect(drawingRect);
            }
        }
        virtualDrawingArea = drawingRect;
        return drawingRect;
    }
}
