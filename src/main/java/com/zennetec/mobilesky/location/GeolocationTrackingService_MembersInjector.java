package com.zennetec.mobilesky.location;

import com.zennetec.mobilesky.utils.NotificationHelper;

/**
 * Sets the injectable package fields of GeolocationTrackingService. Each method assigns exactly
 * one field.
 */
public final class GeolocationTrackingService_MembersInjector implements dagger.MembersInjector<GeolocationTrackingService> {

	/**
	 * The provider is stored, not resolved, so the handler is created only when tracking starts.
	 */
	public static void injectUpdatesHandlerProvider(
			GeolocationTrackingService instance, javax.inject.Provider<GeolocationUpdatesHandler> updatesHandlerProvider) {
		instance.updatesHandlerProvider = updatesHandlerProvider;
	}

	public static void injectNotificationFactory(
			GeolocationTrackingService instance, NotificationHelper notificationFactory) {
		instance.notificationFactory = notificationFactory;
	}
}
