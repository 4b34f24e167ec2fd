/*
 * Builds GeolocationTracker instances for dependency injection from nine providers. get() resolves
 * the session manager, alarm scheduler, permission checker, pending intent and listener flag right
 * away. It passes the session, settings, server-properties and notifier providers through
 * unresolved, so the tracker can fetch them later, for example a new settings object on each
 * login. newInstance offers the same construction with already resolved values.
 */
package geolocation;

import android.app.PendingIntent;

import app.core2.ServiceNowManager;
import app.permission.PermissionFacade;

import javax.inject.Provider;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;

import app.upload2.AlarmScheduler;

public final class GeolocationTrackerFactory implements Factory<GeolocationTracker> {
  private final Provider<ServiceNowManager> sessionManagerProvider;

  private final Provider<LocationTrackingSession> sessionProvider;

  private final Provider<GeolocationPreferences> settingsProvider;

  private final Provider<AlarmScheduler> alarmSchedulerProvider;

  private final Provider<PermissionFacade> permissionCheckerProvider;

  private final Provider<ServerPropertiesPreferences> userRepositoryProvider;

  private final Provider<CallbackWrapper> notifierProvider;

  private final Provider<PendingIntent> intentProvider;

  /**
   * Supplies the registerListener constructor argument, which decides whether the tracker adds
   * itself to the session manager's listeners.
   */
  private final Provider<Boolean> flagProvider;

  public GeolocationTrackerFactory(Provider<ServiceNowManager> sessionManagerProvider,
      Provider<LocationTrackingSession> sessionProvider,
      Provider<GeolocationPreferences> settingsProvider,
      Provider<AlarmScheduler> alarmSchedulerProvider,
      Provider<PermissionFacade> permissionCheckerProvider,
      Provider<ServerPropertiesPreferences> userRepositoryProvider,
      Provider<CallbackWrapper> notifierProvider, Provider<PendingIntent> intentProvider,
      Provider<Boolean> flagProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notifierProvider = notifierProvider;
    this.intentProvider = intentProvider;
    this.flagProvider = flagProvider;
  }

  public static GeolocationTrackerFactory createWithDependencies(
      Provider<ServiceNowManager> sessionManagerProvider,
      Provider<LocationTrackingSession> sessionProvider,
      Provider<GeolocationPreferences> settingsProvider,
      Provider<AlarmScheduler> alarmSchedulerProvider,
      Provider<PermissionFacade> permissionCheckerProvider,
      Provider<ServerPropertiesPreferences> userRepositoryProvider,
      Provider<CallbackWrapper> notifierProvider, Provider<PendingIntent> intentProvider,
      Provider<Boolean> flagProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new GeolocationTrackerFactory(sessionManagerProvider, sessionProvider, settingsProvider, alarmSchedulerProvider, permissionCheckerProvider, userRepositoryProvider, notifierProvider, intentProvider, flagProvider);
  }

  public static GeolocationTracker newInstance(ServiceNowManager sessionManager,
      Provider<LocationTrackingSession> sessionProvider,
      Provider<GeolocationPreferences> settingsProvider, AlarmScheduler alarmScheduler,
      PermissionFacade permissionChecker,
      Provider<ServerPropertiesPreferences> userRepositoryProvider,
      Provider<CallbackWrapper> notifierProvider, PendingIntent trackingIntent,
      boolean registerListener) {
    return new GeolocationTracker(sessionManager, sessionProvider, settingsProvider, alarmScheduler, permissionChecker, userRepositoryProvider, notifierProvider, trackingIntent, registerListener);
  }

  @Override
  public GeolocationTracker get() {
    // Each call builds a new tracker. The Boolean from flagProvider is unboxed here, so that
    // provider must not return null.
    return newInstance(sessionManagerProvider.get(), sessionProvider, settingsProvider, alarmSchedulerProvider.get(), permissionCheckerProvider.get(), userRepositoryProvider, notifierProvider, intentProvider.get(), flagProvider.get().booleanValue());
  }
}
