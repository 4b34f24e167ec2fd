package geometry

/**
 * A point on the screen in Cartesian coordinates.
 */
data class CartesianScreenCoordinate(val x: Float, val y: Float)
