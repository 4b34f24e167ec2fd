/*
 * Uploads the stored locations and then deletes them from the repository. upload reads every
 * stored row, can optionally clear the repository, maps each entity to GeoLocationData, gets a
 * user token and sends the batch through the sync component; on success it deletes the rows it
 * sent. The subscription is added to a shared CompositeDisposable. Once it is subscribed, upload
 * also checks the preferences and stops tracking if the stop time has already passed. All failures
 * in the chain are logged rather than rethrown.
 */
package geolocation;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;

import app.mobile.GeoLocationData;

import com.zennetec.mobilesky.database.entities.LocationEntity;

import java.util.ArrayList;
import java.util.List;

public class GeolocationUploader {
  /**
   * Collects the upload subscriptions so they can be tracked together.
   */
  private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
  private final GeolocationRepository repository;
  private final javax.inject.Provider<GeolocationPreferences> preferences;
  private final ServiceNowManager restClient;
  /**
   * This token Single is subscribed again for every non-empty batch.
   */
  private final io.reactivex.rxjava3.core.Single<String> userToken;

  GeolocationUploader(GeolocationRepository repository, javax.inject.Provider<GeolocationPreferences> preferences, ServiceNowManager restManager, io.reactivex.rxjava3.core.Single<String> userToken) {
    timber.log.Timber.d("Creating GeolocationUploader");
    this.repository = repository;
    this.preferences = preferences;
    restClient = restManager;
    this.userToken = userToken;
  }

  private io.reactivex.rxjava3.core.Completable handleLocationsInBatch(AuthFlow authFlow, List<LocationEntity> serviceNowGeolocations) {
    timber.log.Timber.d("handleLocationsInBatch #found %s geolocations for upload", serviceNowGeolocations.size());

    // An empty list completes at once, without asking for a token or contacting the server.
    return serviceNowGeolocations.isEmpty()
      ? io.reactivex.rxjava3.core.Completable.complete()
      : userToken.flatMapCompletable(token -> uploadBatch(serviceNowGeolocations, authFlow, token));
  }

  private void deleteUploadedLocations(List<LocationEntity> localyGeolocations, List<?> uploadedGeolocations) throws Throwable {
    // Deletes exactly the local entities that were sent; the items in the server response are not
    // checked.
    repository.deleteLocations(localyGeolocations);
  }

  private io.reactivex.rxjava3.core.Completable uploadBatch(List<LocationEntity> geolocationEntities, AuthFlow snAuthenticatedClient, String oauthToken) throws Throwable {
    List<GeoLocationData> serviceNowGeolocations = new ArrayList<>();
    for (LocationEntity geolocationEntity : geolocationEntities) {
      // Only latitude, longitude and timestamp are carried over into each upload item.
      serviceNowGeolocations.add(new GeoLocationData(geolocationEntity.latitude, geolocationEntity.longitude, geolocationEntity.timestamp));
    }

    // Deletion runs only after the upload succeeds, so a failed upload leaves the rows stored for
    // the next attempt.
    return snAuthenticatedClient.uploadGeolocations(serviceNowGeolocations, oauthToken)
                                .doOnSuccess(it -> deleteUploadedLocations(geolocationEntities, it))
                                .ignoreElement();
  }

  private void clearRepositoryIfNeeded(boolean cleareRepoBeforeUpload, List<LocationEntity> geolocations) throws Throwable {
    if (cleareRepoBeforeUpload) {
      timber.log.Timber.d("clearing location repo");
      // clearAllLocations is asynchronous; the list already fetched is still uploaded, and its
      // later delete targets rows that may already be gone.
      repository.clearAllLocations();
    }
  }

  private io.reactivex.rxjava3.core.Completable uploadLocations(AuthFlow authFlow, List<LocationEntity> geolocations) throws Throwable {
    return handleLocationsInBatch(authFlow, geolocations);
  }

  private static void onUploadCompleted() throws Throwable {
    timber.log.Timber.d("Completed uploading");

  }

  public void upload() {
    upload(false);
  }

  public void upload(boolean cleareRepoBeforeUpload) {
    timber.log.Timber.d("handling geolocation tracking upload intent and posting location");
    final GeolocationPreferences geolocationPrefrences = preferences.get();
    final AuthFlow authFlow = restClient.getSyncComponent();
    // A null sync component or null preferences means nothing is uploaded and no stop-time check
    // is made; only an error is logged.
    if (authFlow != null && geolocationPrefrences != null) {
      // The read, the optional clear, the upload and the delete all run as one chain, on threads
      // chosen by the DAO and the upstream calls.
      repository.getLocations()
                                        .doOnSuccess(geolocations -> {
                                          clearRepositoryIfNeeded(cleareRepoBeforeUpload, geolocations);
                                        })
                                        .flatMapCompletable(geolocations -> {
                                          return uploadLocations(authFlow, geolocations);
                                        })
                                        .subscribe(() -> {
                                          onUploadCompleted();
                                        }, timber.log.Timber::e, disposables);

      // The subscription is kept in disposables until it terminates; nothing in this class disposes it.

      // Stop tracking once the tracking stop time has passed
      if (geolocationPrefrences.isTrackingActive() && geolocationPrefrences.getTrackingStopTime() > 0 && System.currentTimeMillis() >= geolocationPrefrences.getTrackingStopTime()) {
        // This runs right after subscribing, not after the upload ends. For example, with a stop
        // time of 1,000 and a current time of 2,000, tracking stops; the -100 sentinel fails the
        // greater-than-zero test.
        geolocationPrefrences.stopTracking();
      }
    } else {
      timber.log.Timber.e("Null restClient or geolocationPrefrences - logged out?");
    }
  }
}
