/*
 * Dagger members injector that resolves the uploader and the offline-mode manager from their
 * providers and writes them into the service's package-private fields. Both are resolved on every
 * injectMembers call.
 */
package com.zennetec.mobilesky.location;

import geolocation.GeolocationUploader;

import app.res.OfflineModeManager;

public final class GeolocationUploadIntentService_MembersInjector implements dagger.MembersInjector<GeolocationUploadIntentService> {
	private final javax.inject.Provider<GeolocationUploader> uploaderProvider;
	private final javax.inject.Provider<OfflineModeManager> uploadPolicyProvider;

	public GeolocationUploadIntentService_MembersInjector(javax.inject.Provider<GeolocationUploader> uploaderProvider, javax.inject.Provider<OfflineModeManager> uploadPolicyProvider) {
		this.uploaderProvider = uploaderProvider;
		this.uploadPolicyProvider = uploadPolicyProvider;
	}

	public static dagger.MembersInjector<GeolocationUploadIntentService> create(javax.inject.Provider<GeolocationUploader> uploaderProvider, javax.inject.Provider<OfflineModeManager> uploadPolicyProvider) {
		return new GeolocationUploadIntentService_MembersInjector(uploaderProvider, uploadPolicyProvider);
	}

	@Override
	public void injectMembers(GeolocationUploadIntentService instance) {
		// Unlike the tracking service injector, both dependencies are resolved at once rather than
		// stored as providers.
		injectUploader(instance, uploaderProvider.get());
		injectUploadPolicy(instance, uploadPolicyProvider.get());
	}

	public static void injectUploader(GeolocationUploadIntentService instance,
			GeolocationUploader uploader) {
		instance.uploader = uploader;
	}

	public static void injectUploadPolicy(GeolocationUploadIntentService instance,
			OfflineModeManager uploadPolicy) {
		// Writes the field directly, which works because the injector sits in the same package as
		// the service.
		instance.uploadPolicy = uploadPolicy;
	}
}
