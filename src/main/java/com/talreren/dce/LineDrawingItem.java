package com.talreren.dce;

import android.graphics.Point;
import android.graphics.PointF;

import com.talreren.core.basic_structures.LineSegment;
import com.talreren.core.basic_structures.Quadrilateral;

/**
 * This class represents a line type drawing item, which has a touch area for enhanced user-friendly input.
 * LineDrawingItem inherits from the {@link DrawingItem} class
 * and has a base coordinate system and a drawing style.
 *
 * @see Quadrilateral
 */


public class LineDrawingItem extends DrawingItem<PointF[]> {
    private final LineSegment lineSegment;
    private final Quadrilateral touchArea;

    /**
     * Constructor of LineDrawingItem
     *
     * @param line which will be represented in the new LineDrawingItem object.
     * @see LineSegment
     */
    public LineDrawingItem(LineSegment line) {
        // The touch area is a band 10 units wide around the line's bounding box, from the top-left
        // corner to the bottom-right corner. Example: a line from (0,0) to (10,20) gives (-5,0),
        // (5,0), (15,20), (5,20).
        this.lineSegment = line;
        Point[] points = new Point[4];
        int x1 = Math.min(line.startPoint.x, line.endPoint.x);
        int y1 = Math.min(line.startPoint.y, line.endPoint.y);
        int x2 = Math.max(line.startPoint.x, line.endPoint.x);
        int y2 = Math.max(line.startPoint.y, line.endPoint.y);
        touchArea = new Quadrilateral();
        points[0] = new Point(x1 - 5, y1);
        points[1] = new Point(x1 + 5, y1);
        points[2] = new Point(x2 + 5, y2);
        points[3] = new Point(x2 - 5, y2);
        touchArea.points = points;
        // Filled by amendStartPoint and amendEndPoint; both stay null until the line is first
        // drawn.
        virtualDrawingArea = new PointF[2];
    }

    /**
     * Constructor of LineDrawingItem
     *
     * @param line           See {@link LineDrawingItem#LineDrawingItem(LineSegment)}
     * @param coordinateBase The base coordinate system, which can be a video view or the raw video.
     */
    public LineDrawingItem(LineSegment line, int coordinateBase) {
        this(line);
        setCoordinateBase(coordinateBase);
    }

    /**
     * Returns null when no transform is set, and drawing then fails on that null. On a
     * user-defined layer the point is first scaled by density. Example: density 2 turns (10,5)
     * into (20,10).
     */
    private PointF amendPoint(Point point, float density) {
        Transform transform = getTransform();
        if (transform == null) return null;
        int coordinateBase = getCoordinateBase();
        boolean isOnUserDefinedLayer = isOnUserDefinedLayer();
        PointF drawingPoint = new PointF(point);
        // Coordinate base 0: the point is mapped through the view transform
        if (coordinateBase == 0) {
            if (isOnUserDefinedLayer) {
                drawingPoint.x *= density;
                drawingPoint.y *= density;
            }
            transform.mapPoint(drawingPoint);
        }
        // Any other coordinate base: the point is used without the transform
        else {
            if (isOnUserDefinedLayer) {
                drawingPoint.x *= density;
                drawingPoint.y *= density;
            }
        }
        return drawingPoint;
    }

    PointF amendEndPoint(float density) {
        virtualDrawingArea[1] = amendPoint(lineSegment.endPoint, density);
        return virtualDrawingArea[1];
    }

    PointF amendStartPoint(float density) {
        virtualDrawingArea[0] = amendPoint(lineSegment.startPoint, density);
        return virtualDrawingArea[0];
    }

    /**
     * Retrieve the line which is represented by this instance.
     *
     * @return A line segment ({@link LineSegment}), which is represented by this instance.
     */
    public LineSegment getLine() {
        return lineSegment;
    }

    @Override
    public int getMediaType() {
        return EnumDrawingItemMediaType.DIMT_LINE;
    }

    Quadrilateral getTouchArea() {
        return touchArea;
    }

    /**
     * Get end point, which is the PointF object of the corrected LineSegment.
     *
     * @return Returns a PointF object of the corrected LineSegment.
     */
    public PointF getVirtualEndPoint() {
        // Null until the item has been drawn.
        return virtualDrawingArea[1];
    }

    /**
     * Get starting point, which is the PointF object of the corrected LineSegment.
     *
     * @return Returns a PointF object of the corrected LineSegment.
     */
    public PointF getVirtualStartPoint() {
        // Null until the item has been drawn.
        return virtualDrawingArea[0];
    }

}
