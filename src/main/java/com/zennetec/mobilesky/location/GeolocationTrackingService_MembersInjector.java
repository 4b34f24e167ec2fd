/*
 * Dagger members injector that fills the two package-private fields of GeolocationTrackingService.
 * The handler Provider is stored as is, so handler creation waits until the service starts
 * tracking. The NotificationHelper is resolved once for each injection and stored as an instance.
 */
package com.zennetec.mobilesky.location;

import com.zennetec.mobilesky.utils.NotificationHelper;

public final class GeolocationTrackingService_MembersInjector implements dagger.MembersInjector<GeolocationTrackingService> {
	private final javax.inject.Provider<GeolocationUpdatesHandler> updatesHandlerProviderProvider;
	private final javax.inject.Provider<NotificationHelper> notificationFactoryProvider;

	public GeolocationTrackingService_MembersInjector(javax.inject.Provider<GeolocationUpdatesHandler> updatesHandlerProviderProvider, javax.inject.Provider<NotificationHelper> notificationFactoryProvider) {
		this.updatesHandlerProviderProvider = updatesHandlerProviderProvider;
		this.notificationFactoryProvider = notificationFactoryProvider;
	}

	public static dagger.MembersInjector<GeolocationTrackingService> create(javax.inject.Provider<GeolocationUpdatesHandler> updatesHandlerProviderProvider, javax.inject.Provider<NotificationHelper> notificationFactoryProvider) {
		return new GeolocationTrackingService_MembersInjector(updatesHandlerProviderProvider, notificationFactoryProvider);
	}

	@Override
	public void injectMembers(GeolocationTrackingService instance) {
		// The provider is passed through unresolved; calling get() here would resolve a handler at
		// injection time instead of when tracking starts.
		injectUpdatesHandlerProvider(instance, updatesHandlerProviderProvider);
		injectNotificationFactory(instance, notificationFactoryProvider.get());
	}

	public static void injectUpdatesHandlerProvider(
			GeolocationTrackingService instance, javax.inject.Provider<GeolocationUpdatesHandler> updatesHandlerProvider) {
		// Writes the field directly, which works because the injector sits in the same package as
		// the service.
		instance.updatesHandlerProvider = updatesHandlerProvider;
	}

	public static void injectNotificationFactory(
			GeolocationTrackingService instance, NotificationHelper notificationFactory) {
		instance.notificationFactory = notificationFactory;
	}
}
