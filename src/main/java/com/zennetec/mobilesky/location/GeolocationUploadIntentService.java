/*
 * Intent-driven service that runs GeolocationUploader's upload whenever a post alarm broadcast
 * reaches LocationPostAlarmReceiver, which turns each broadcast into a start of this service.
 * onHandleIntent runs on the IntentService worker thread and skips the upload while
 * OfflineModeManager reports offline mode.
 */
package com.zennetec.mobilesky.location;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import geolocation.GeolocationUploader;

import dagger.android.DaggerIntentService;

import app.res.OfflineModeManager;

public class GeolocationUploadIntentService extends DaggerIntentService {

	/* package */
	OfflineModeManager uploadPolicy;
	/* package */
	GeolocationUploader uploader;

	public GeolocationUploadIntentService() {
		// The string names the worker thread that IntentService creates.
		super("Location tracking alarm receiver service");
	}

	@SuppressLint("CheckResult")
	@Override
	protected void onHandleIntent(Intent intent) {
		if (uploadPolicy.isOffline()) {
			return;
		}

		uploader.upload();
	}

	public static class LocationPostAlarmReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(final Context context, final Intent intent) {
			timber.log.Timber.d("handling receive of geolocation post alarm");
			// startService throws IllegalStateException when the app may not start services in its
			// current state. That alarm is then logged and dropped, with no retry here.
			try {
				context.startService(
					new Intent(context, GeolocationUploadIntentService.class)
				);
			} catch (final IllegalStateException ex) {
				timber.log.Timber.w("Unable to start geolocation uploader, we are not in the foreground");
			}
		}
	}
}
