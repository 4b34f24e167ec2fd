/*
 * Stores and removes location rows through a DAO. Each write runs as a fire-and-forget Completable
 * on the injected scheduler, and failures go to the log instead of the caller. Reads return the
 * DAO's Single unchanged, so the caller decides where and when the query runs. The private
 * throwing helpers adapt DAO calls to Rx actions, and the empty static handlers serve as
 * completion callbacks.
 */
package geolocation;

import android.annotation.SuppressLint;

import app.location.LocationDao;

import com.zennetec.mobilesky.database.entities.LocationEntity;

import java.util.Date;
import java.util.List;

public class GeolocationRepository {
  private final io.reactivex.rxjava3.core.Scheduler database;
  private final LocationDao locationStore;

  /**
   * The scheduler is the one used for every write below.
   */
  GeolocationRepository(LocationDao locationDao, io.reactivex.rxjava3.core.Scheduler database) {
    timber.log.Timber.d("Creating geolocation repository");
    this.database = database;
    locationStore = locationDao;
  }

  private void clearDatabase() throws Throwable {
    locationStore.clearAll();
  }

  /**
   * Empty completion handler: a successful clear needs no further action.
   */
  private static void onCleared() throws Throwable {

  }

  private void deleteStoredLocations(List<LocationEntity> serviceNowGeolocations) throws Throwable {
    locationStore.deleteAll(serviceNowGeolocations);
  }

  private static void onDeleted() throws Throwable {

  }

  private void insertLocation(LocationEntity geolocation) throws Throwable {
    locationStore.insert(geolocation);
  }

  private static void onSaved() throws Throwable {

  }

  @SuppressLint("CheckResult")
  public void clearAllLocations() {
    timber.log.Timber.d("geolocation clearing all locations from db");
    // The call returns before the clear has run, so a read made right afterwards may still see old
    // rows.
    io.reactivex.rxjava3.core.Completable.fromAction(() -> clearDatabase()).subscribeOn(database)
                                        .subscribe(() -> {
                                          onCleared();
                                        }, timber.log.Timber::e);
  }

  @SuppressLint("CheckResult")
  public void deleteLocations(final List<LocationEntity> serviceNowGeolocations) {
    // The list must be non-null, because its size is logged before the delete is scheduled.
    timber.log.Timber.d("geolocation deleting %s locations from db. ", serviceNowGeolocations.size());
    io.reactivex.rxjava3.core.Completable.fromAction(() -> {
      deleteStoredLocations(serviceNowGeolocations);
    }).subscribeOn(database)
               .subscribe(() -> {
                 onDeleted();
               }, timber.log.Timber::e);
  }

  public io.reactivex.rxjava3.core.Single<List<LocationEntity>> getLocations() {
    // No scheduler is applied here; the caller chooses the thread by subscribing.
    return locationStore.getAll();
  }

  @SuppressLint("CheckResult")
  public void saveLocation(Date timestamp, Double latitude, Double longitude) {
    timber.log.Timber.d("geolocation saving location to db. latitude %s. latitude %s", latitude, longitude);

    // The Date is turned into epoch milliseconds on the calling thread; only the insert runs on
    // the database scheduler.
    final LocationEntity geolocation = new LocationEntity(timestamp.getTime(), latitude, longitude);

    io.reactivex.rxjava3.core.Completable.fromAction(() -> {
      insertLocation(geolocation);
    }).subscribeOn(database)
               .subscribe(() -> {
                 onSaved();
               }, timber.log.Timber::e);
  }
}
