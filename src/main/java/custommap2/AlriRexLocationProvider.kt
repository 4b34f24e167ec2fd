/*
 * Feeds indoor positions from the AlriRex SDK to the app's LocationListener. initialize must run
 * first: it builds the manager through the factory and immediately requests updates. Before that,
 * start and stop do nothing because the manager is still null. Each SDK fix is copied into a
 * CustomLocation with latitude, longitude, floor level and accuracy, and null fixes are dropped.
 */
package custommap2

import android.content.Context
import android.os.Bundle
import com.alrirex.android.sdk.IALocation
import com.alrirex.android.sdk.IALocationListener
import com.alrirex.android.sdk.IALocationManager
import com.alrirex.android.sdk.IALocationRequest
import logging.AppLogger

/**
 * Bridges AlriRex location callbacks to the app's LocationListener. No manager exists until
 * initialize is called.
 */
class AlriRexLocationProvider(
  private val context: Context,
  private val keys: Bundle,
  private val listener: LocationListener,
  private val alriRexLocationManagerFactory: AlriRexLocationManagerFactory,
  private val secureAlriRexStorage: SecureAlriRexStorage
) : LifecycleListener {
  /**
   * Null until initialize; every use goes through a safe call, so lifecycle events that arrive
   * earlier are ignored.
   */
  private var locationManager: IALocationManager? = null

  private val locationListener = object : IALocationListener {
    override fun onLocationChanged(
      iaLocation: IALocation?
    ) {
      iaLocation?.let {
        val ourLocation = CustomLocation(
          lat = it.latitude,
          longitude = it.longitude,
          floor = it.floorLevel,
          accuracy = it.accuracy,
        )
        listener.onLocationChanged(ourLocation)
      }
    }

    override fun onStatusChanged(
      provider: String?,
      status: Int,
      extras: Bundle?
    ) {
      // Status changes are only logged and never reach the app listener.
      AppLogger.info("provider: $provider, status: $status")
    }
  }

  fun initialize() {
    AppLogger.debug("Initializing AlriRex sdk")
    locationManager =
      alriRexLocationManagerFactory.createLocationManager(context, keys, secureAlriRexStorage)
    onProviderStarted()
  }

  /**
   * Passes the same listener object that onProviderStarted registered, so the SDK can match it and
   * remove it.
   */
  override fun onProviderStopped() {
    locationManager?.removeLocationUpdates(locationListener)
  }

  override fun onProviderStarted() {
    val request = IALocationRequest.create()
    request.fastestInterval = -1
    request.smallestDisplacement = -1f
    locationManager?.requestLocationUpdates(request, locationListener)
  }
}
