package com.zennetec.mobilesky.location;

import geolocation.GeolocationUploader;

import app.res.OfflineModeManager;

/**
 * Sets the injectable package fields of GeolocationUploadIntentService.
 */
public final class GeolocationUploadIntentService_MembersInjector implements dagger.MembersInjector<GeolocationUploadIntentService> {

	public static void injectUploader(GeolocationUploadIntentService instance,
			GeolocationUploader uploader) {
		instance.uploader = uploader;
	}

	/**
	 * The policy must be injected before an intent is handled, because onHandleIntent reads it
	 * first.
	 */
	public static void injectUploadPolicy(GeolocationUploadIntentService instance,
			OfflineModeManager uploadPolicy) {
		instance.uploadPolicy = uploadPolicy;
	}
}
