/*
 * Android service that keeps geolocation tracking running while it is started, pairing a
 * GeolocationUpdatesHandler with a foreground notification that opens the geolocation settings
 * screen. Each start command asks the handler to start tracking and then promotes the service to
 * the foreground. Destruction stops tracking and removes the notification. The handler is fetched
 * lazily from an injected Provider and dropped after stopping, so a later start obtains it again.
 * Binding is not supported.
 */
package com.zennetec.mobilesky.location;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.utils.NotificationHelper;

import dagger.android.DaggerService;

import app.res.AppStrings;
import app.res.ResourceIdsExtra;

public class GeolocationTrackingService extends DaggerService {

	/* package */
	javax.inject.Provider<GeolocationUpdatesHandler> updatesHandlerProvider;
	/* package */
	NotificationHelper notificationFactory;

	private GeolocationUpdatesHandler updatesHandler;

	@Override
	public void onCreate() {
		super.onCreate();

		timber.log.Timber.d("Creating geolocation service");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);

		timber.log.Timber.d("Start intent received by geolocation service");

		startLocationTracking();

		// START_NOT_STICKY: if the system kills the process, the service is not recreated until
		// another start command arrives.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		timber.log.Timber.d("Destroying geolocation tracking");
		super.onDestroy();
		terminateLocationTracking();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void startForegroundNotification() {
		timber.log.Timber.d("Foregrounding geolocation tracking service");
		final Notification notification = notificationFactory.buildNotification(
			this,
			GeolocationSettingsActivity.class,
			getString(AppStrings.geolocation_tracking_notification),
			ResourceIdsExtra.ic_geolocation_tracking
		);
		// startForeground can throw SecurityException when the required permission is missing.
		// That is only logged: tracking has already been started and the service keeps running
		// without foreground status.
		try {
			startForeground(100, notification);
		} catch (SecurityException e) {
			timber.log.Timber.d(
				"Failed to start foreground geolocation tracking service, no background permission");
		}
	}

	private void startLocationTracking() {
		timber.log.Timber.d("startLocationTrackingSession is called");

		// Repeated start commands reuse the same handler, whose startTracking skips
		// re-registration when the request has not changed.
		if (updatesHandler == null) {
			updatesHandler = updatesHandlerProvider.get();
		}
		if (updatesHandler != null) {
			updatesHandler.startTracking(this);
		} else {
			timber.log.Timber.e("Can't initializeTracking as geolocationUpdatesHandlerProvider.get() returned null. The service is now running for nothing");
		}
		startForegroundNotification();
	}

	private void stopForegroundService() {
		timber.log.Timber.d("Stop foreground of geolocation tracking service (if applicable)");

		// Passing true also removes the notification.
		stopForeground(true);
	}

	private void terminateLocationTracking() {
		timber.log.Timber.d("terminateLocationTrackingSession was called");
		if (updatesHandler != null) {
			updatesHandler.stopTracking();
			updatesHandler = null;
		}
		stopForegroundService();
	}
}
