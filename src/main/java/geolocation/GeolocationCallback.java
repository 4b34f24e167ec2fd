/*
 * Receives batches of location updates from the platform location callback and stores each
 * location's latitude and longitude in the repository.
 */
package geolocation;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.Date;

public class GeolocationCallback extends LocationCallback {
  private final GeolocationRepository repository;

  GeolocationCallback(GeolocationRepository repository) {
    this.repository = repository;
  }

  @Override
  public void onLocationResult(LocationResult locationResult) {
    super.onLocationResult(locationResult);
    timber.log.Timber.d("Logging geolocations to repository: %s", locationResult.toString());
    for (Location location : locationResult.getLocations()) {
      // Each row is stamped with the delivery time from new Date(), not the location's own fix
      // time, so every location in one batch shares a timestamp.
      repository.saveLocation(new Date(), location.getLatitude(), location.getLongitude());
    }
  }
}
