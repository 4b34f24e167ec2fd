/*
 * Dagger factory for GeolocationUpdatesHandler. Each get() builds a new handler, resolving the
 * fused location client immediately but passing the callback and preferences providers through
 * unresolved, because the handler calls them itself on each startTracking.
 */
package com.zennetec.mobilesky.location;

import geolocation.GeolocationCallback;
import geolocation.GeolocationPreferences;

import dagger.internal.Factory;

public final class GeolocationUpdatesHandler_Factory implements Factory<GeolocationUpdatesHandler> {

	private final javax.inject.Provider<com.google.android.gms.location.FusedLocationProviderClient> fusedClientProvider;
	private final javax.inject.Provider<GeolocationCallback> callbackProvider;
	private final javax.inject.Provider<GeolocationPreferences> preferencesProvider;

	public GeolocationUpdatesHandler_Factory(javax.inject.Provider<com.google.android.gms.location.FusedLocationProviderClient> fusedClientProvider,
		javax.inject.Provider<GeolocationCallback> callbackProvider,
		javax.inject.Provider<GeolocationPreferences> preferencesProvider) {
		this.fusedClientProvider = fusedClientProvider;
		this.callbackProvider = callbackProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public GeolocationUpdatesHandler get() {
		// Only the client is resolved here; the two providers are handed over as is.
		return newInstance(fusedClientProvider.get(), callbackProvider, preferencesProvider);
	}

	public static GeolocationUpdatesHandler_Factory create(
		javax.inject.Provider<com.google.android.gms.location.FusedLocationProviderClient> fusedClientProvider,
		javax.inject.Provider<GeolocationCallback> callbackProvider,
		javax.inject.Provider<GeolocationPreferences> preferencesProvider) {
		return new GeolocationUpdatesHandler_Factory(fusedClientProvider, callbackProvider,
			preferencesProvider);
	}

	/**
	 * Can reach the handler's package-private constructor because the factory sits in the same
	 * package.
	 */
	public static GeolocationUpdatesHandler newInstance(com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient,
		javax.inject.Provider<GeolocationCallback> callbackProvider,
		javax.inject.Provider<GeolocationPreferences> preferencesProvider) {
		return new GeolocationUpdatesHandler(fusedLocationClient, callbackProvider,
			preferencesProvider);
	}
}
