/*
 * Registers and unregisters fused-location updates using the settings held in
 * GeolocationPreferences. startTracking builds a LocationRequest either from an action-based
 * tracking session or from the general retention and interval settings, and registers a fresh
 * callback only when that request differs from the one already running. stopTracking clears the
 * request and callback at once, fetches one current location, hands it to the old callback and
 * removes that callback when the fetch ends. The missing-permission lint warning is suppressed for
 * the whole class.
 */
package com.zennetec.mobilesky.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.zennetec.sdk.rest.models.actions.Accuracy;
import com.zennetec.sdk.rest.models.actions.LocationTracking;

import geolocation.GeolocationCallback;
import geolocation.GeolocationPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("MissingPermission")
public class GeolocationUpdatesHandler {

	private final com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient;
	/**
	 * Both providers are resolved again on each start, so changed preferences are picked up and
	 * each registration gets its callback from the provider.
	 */
	private final javax.inject.Provider<GeolocationCallback> callbackProvider;
	private final javax.inject.Provider<GeolocationPreferences> preferencesProvider;
	private GeolocationCallback callback;
	private LocationRequest locationRequest;

	GeolocationUpdatesHandler(
		com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient,
		javax.inject.Provider<GeolocationCallback> callbackProvider,
		javax.inject.Provider<GeolocationPreferences> preferencesProvider
	) {

		timber.log.Timber.d("Creating GeolocationUpdatesHandler");

		this.fusedLocationClient = fusedLocationClient;
		this.callbackProvider = callbackProvider;
		this.preferencesProvider = preferencesProvider;
	}

	void startTracking(Context context) {
		timber.log.Timber.d("Geolocation startTracking is called");

		GeolocationPreferences preferences = preferencesProvider.get();
		if (preferences == null) {
			timber.log.Timber.e("Can't start tracking as geolocationPreferencesProvider.get() returned null");
			return;
		}

		int proximity;
		int frequencyInMinutes;
		Accuracy accuracy;
		// In action-based mode, proximity, frequency in minutes and accuracy come from the
		// tracking session. Otherwise the retention limit becomes the proximity and accuracy is
		// fixed at High.
		if (preferences.isActionBasedMode()) {
			LocationTracking trackSessionProperties = preferences.getTrackingSession();
			if (trackSessionProperties == null) {
				timber.log.Timber.e("Can't start tracking, as getActionBasedTrackSessionProperties() returned null");
				return;
			}

			proximity = trackSessionProperties.getProximity();
			frequencyInMinutes = trackSessionProperties.getFrequency();
			accuracy = trackSessionProperties.getAccuracy();
		} else {
			proximity = (int) preferences.getLocationRetentionLimit();
			// The interval setting is in seconds and truncates to whole minutes. For example, 90
			// seconds gives 1 minute, which becomes 60000 ms below.
			frequencyInMinutes = (int) TimeUnit.SECONDS
				.toMinutes(preferences.getLocationUpdateInterval());
			accuracy = Accuracy.High;
		}

		int priority = Accuracy.toPriority(accuracy);

		// setSmallestDisplacement takes the proximity in meters, so an update needs at least that
		// much movement.
		LocationRequest newLocationRequest = LocationRequest.create()
			.setPriority(priority)
			.setInterval(frequencyInMinutes * 60000L)
			.setSmallestDisplacement(proximity);

		// LocationRequest equality compares settings, so an identical request keeps the current
		// registration. A different one first runs stopTracking, whose removal of the old callback
		// finishes asynchronously.
		if (newLocationRequest.equals(locationRequest)) {
			timber.log.Timber.d("There is already a running location updates provider with the exact LocationRequest's properties");
			return;
		} else if (locationRequest != null) {
			timber.log.Timber.d("There is already a running location updates provider with different LocationRequest's properties");
			stopTracking();
		}

		locationRequest = newLocationRequest;

		callback = callbackProvider.get();
		if (callback != null) {
			timber.log.Timber.d(
				"Requesting geolocation tracking updates. Frequency %s minutes | Proximity %s meters | Accuracy %s",
				frequencyInMinutes,
				proximity,
				accuracy
			);
			// Updates are delivered on the main looper of the given context.
			fusedLocationClient.requestLocationUpdates(locationRequest, callback, context.getMainLooper());
		} else {
			timber.log.Timber.e("Can't request geolocation tracking updates as geolocationCallbackProvider.get() returned null");
		}
	}

	/**
	 * A non-null final location is delivered to the stopped callback as a one-element
	 * LocationResult before the callback is unregistered, so that last position passes through the
	 * callback's normal handling.
	 */
	private void removeStoppedCallback(GeolocationCallback stoppedCallback, Location currentLocation) {
		if (currentLocation != null) {
			List<Location> locationsList = new ArrayList<>();
			locationsList.add(currentLocation);
			stoppedCallback.onLocationResult(LocationResult.create(locationsList));
		}
		fusedLocationClient.removeLocationUpdates(stoppedCallback);
	}

	/**
	 * Clearing both fields first lets startTracking register a new callback right away, without
	 * waiting for the asynchronous removal. With no active callback this only logs an error.
	 */
	void stopTracking() {
		timber.log.Timber.d("Geolocation stopTracking is called");
		locationRequest = null;
		if (callback != null) {
			final GeolocationCallback stoppedCallback = callback;
			callback = null;
			// One current-location fetch runs before unregistering. Success, no result and failure
			// all end in removeStoppedCallback, which removes the stopped callback.
			fusedLocationClient.getCurrentLocation(100, null)
				.addOnSuccessListener(location -> removeStoppedCallback(stoppedCallback, location))
				.addOnCanceledListener(() -> removeStoppedCallback(stoppedCallback, null))
				.addOnFailureListener(e -> {
					timber.log.Timber.e(e, "Geolocation failed to fetch current location");
					removeStoppedCallback(stoppedCallback, null);
				});
		} else {
			timber.log.Timber.e("Can't stopTracking as geolocationCallback is null");
		}
	}
}
