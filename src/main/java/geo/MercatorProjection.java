/*
 * Maps latitude/longitude to Mercator world coordinates on a square of side worldSize and back: x
 * runs from 0 at longitude -180 to worldSize at 180, and y grows southward.
 */
package geo;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.geometry.Point;

/**
 * Converts between {@link LatLng} and Mercator world coordinates on a square world of the given size.
 */
public class MercatorProjection {

    final double worldSize;

    public MercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    public LatLng toLatLng(Point point) {
        double lng = (point.x / worldSize - 0.5) * 360.0;
        double y = (0.5 - point.y / worldSize) * 2.0 * Math.PI;
        double lat = 90.0 - Math.toDegrees(Math.atan(Math.exp(-y)) * 2.0);
        return new LatLng(lat, lng);
    }

    public Point2 toPoint(LatLng ll) {
        double x = ll.longitude / 360.0 + 0.5;
        double sinLat = Math.sin(Math.toRadians(ll.latitude));
        // With worldSize 256, LatLng(0, 0) gives sinLat 0, a log of 0 and y 0.5, so Point2(128,
        // 128); toLatLng(128, 128) returns (0, 0).
        double y = -1.0 * (0.5 * Math.log((1.0 + sinLat) / (1.0 - sinLat)) / (2.0 * Math.PI) - 0.5);
        return new Point2(x * worldSize, y * worldSize);
    }

}
