/*
 * An immutable pair of width and space values, each read back through its own getter.
 */
package app.chart

data class DashLineItem(private val width: Float, private val space: Float) {
    fun getWidth(): Float {
        return width
    }

    fun getSpace(): Float {
        return space
    }
}
