// Stand-in for the capture SDK's TextDrawingItem: a text drawn in a box over the camera view.
package com.talreren.dce;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

public class TextDrawingItem extends DrawingItem<RectF> {
    private final String text;
    private final Point topLeftPoint;
    private final int width;
    private final int height;

    public TextDrawingItem(String text, Point topLeftPoint, int width, int height) {
        this.text = text;
        this.topLeftPoint = topLeftPoint;
        this.width = width;
        this.height = height;
        virtualDrawingArea = new RectF();
    }

    public String getText() {
        return text;
    }

    @Override
    public int getMediaType() {
        return EnumDrawingItemMediaType.DIMT_TEXT;
    }

    /** The top-left corner in view pixels; image coordinates go through the transform when there is one. */
    PointF amendDrawingPoint(float density) {
        PointF point = new PointF(topLeftPoint);
        if (isOnUserDefinedLayer() || getCoordinateBase() != 0) {
            point.x *= density;
            point.y *= density;
        } else if (getTransform() != null) {
            getTransform().mapPoint(point);
        }
        virtualDrawingArea.set(point.x, point.y, point.x + amendDrawingWidth(density), point.y + amendDrawingHeight(density));
        return point;
    }

    int amendDrawingWidth(float density) {
        return Math.round(width * density);
    }

    int amendDrawingHeight(float density) {
        return Math.round(height * density);
    }
}
