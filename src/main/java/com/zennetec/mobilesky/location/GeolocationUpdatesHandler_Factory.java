package com.zennetec.mobilesky.location;

import geolocation.GeolocationCallback;
import geolocation.GeolocationPreferences;

import sv.e_2;

/**
 * Builds GeolocationUpdatesHandler instances from providers.
 */
public final class GeolocationUpdatesHandler_Factory implements e_2<GeolocationUpdatesHandler> {

	private final jx.a_2<f5.b> fusedClientProvider;
	private final jx.a_2<GeolocationCallback> callbackProvider;
	private final jx.a_2<GeolocationPreferences> preferencesProvider;

	public GeolocationUpdatesHandler_Factory(jx.a_2<f5.b> fusedClientProvider,
		jx.a_2<GeolocationCallback> callbackProvider,
		jx.a_2<GeolocationPreferences> preferencesProvider) {
		this.fusedClientProvider = fusedClientProvider;
		this.callbackProvider = callbackProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public GeolocationUpdatesHandler get() {
		// The fused client is resolved at each get(). The callback and preferences providers are
		// passed through unresolved, so they are read later, each time tracking starts.
		return newInstance(fusedClientProvider.get(), callbackProvider, preferencesProvider);
	}

	public static GeolocationUpdatesHandler_Factory create(
		jx.a_2<f5.b> fusedClientProvider,
		jx.a_2<GeolocationCallback> callbackProvider,
		jx.a_2<GeolocationPreferences> preferencesProvider) {
		return new GeolocationUpdatesHandler_Factory(fusedClientProvider, callbackProvider,
			preferencesProvider);
	}

	/**
	 * Creates a handler directly from the given client and providers.
	 */
	public static GeolocationUpdatesHandler newInstance(f5.b fusedLocationClient,
		jx.a_2<GeolocationCallback> callbackProvider,
		jx.a_2<GeolocationPreferences> preferencesProvider) {
		return new GeolocationUpdatesHandler(fusedLocationClient, callbackProvider,
			preferencesProvider);
	}
}
