/*
 * Callback for receiving indoor location and heading updates from LocationProvider.
 */
package app.indoor

interface LocationListener {
  fun onLocationChanged(indoorLocation: IndoorLocation)
  fun onHeadingChanged(heading: Float)
}
