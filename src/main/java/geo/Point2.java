package geo;

import geometry.WorldPoint;

/**
 * @see geometry.WorldPoint
 */
@Deprecated
public class Point2 extends WorldPoint {

    /**
     * Adds no state or behaviour to WorldPoint. MercatorProjection.toPoint still returns this
     * type.
     */
    public Point2(double x, double y) {
        super(x, y);
    }

}
