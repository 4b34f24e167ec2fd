package geo;

import com.google.maps.android.geometry.Point;

/**
 * @see com.google.maps.android.geometry.Point
 */
@Deprecated
public class Point2 extends Point {

    /**
     * Adds no state or behaviour to Point. MercatorProjection.toPoint still returns this
     * type.
     */
    public Point2(double x, double y) {
        super(x, y);
    }

}
