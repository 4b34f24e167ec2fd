/*
 * Declares a callback that receives each new bearing as a Double.
 */
package app.resids

interface BearingListener {
    fun onBearingChanged(bearing: Double)
}
