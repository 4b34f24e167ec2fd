/*
 * Assembles a SessionManager from ten dependencies: settings, app config, device state, a
 * key-value store, a time source, notifications, system info, permission checking and requesting,
 * and media. The factory keeps one provider per dependency and resolves all ten on every get(). It
 * hands them in a fixed order to the static provideSessionManager, which forwards them to
 * AppModule.INSTANCE and applies the null check. Nothing is cached in the factory between calls.
 */
package di;

import clock.TimeSource;
import config.AppConfig;
import device.DeviceStateMonitor;
import media.MediaRepository;
import notification.NotificationHelper;
import permission.PermissionChecker;
import permission.PermissionRequester;
import session.SessionManager;
import settings.SettingsStore;
import storage.KeyValueStore;
import system.SystemInfo;

/**
 * There is no shared instance: create() builds a new factory each time, and each one holds its own
 * provider references.
 */
public final class AppModule_ProvideSessionManagerFactory implements dagger.internal.Factory<SessionManager> {
    /**
     * The ten providers follow the module method's parameter order. The constructor, create(), the
     * static method and get() all list them in that same order, so adding a dependency means
     * updating each of these in step.
     */
    private final javax.inject.Provider<SettingsStore> settingsStoreProvider;
    private final javax.inject.Provider<AppConfig> appConfigProvider;
    private final javax.inject.Provider<DeviceStateMonitor> deviceStateMonitorProvider;
    private final javax.inject.Provider<KeyValueStore> keyValueStoreProvider;
    private final javax.inject.Provider<TimeSource> timeSourceProvider;
    private final javax.inject.Provider<NotificationHelper> notificationHelperProvider;
    private final javax.inject.Provider<SystemInfo> systemInfoProvider;
    private final javax.inject.Provider<PermissionChecker> permissionCheckerProvider;
    private final javax.inject.Provider<PermissionRequester> permissionRequesterProvider;
    private final javax.inject.Provider<MediaRepository> mediaRepositoryProvider;

    /**
     * Only stores the providers; no dependency is resolved until get().
     */
    public AppModule_ProvideSessionManagerFactory(javax.inject.Provider<SettingsStore> settingsStoreProvider,
            javax.inject.Provider<AppConfig> appConfigProvider, javax.inject.Provider<DeviceStateMonitor> deviceStateMonitorProvider,
            javax.inject.Provider<KeyValueStore> keyValueStoreProvider, javax.inject.Provider<TimeSource> timeSourceProvider,
            javax.inject.Provider<NotificationHelper> notificationHelperProvider, javax.inject.Provider<SystemInfo> systemInfoProvider,
            javax.inject.Provider<PermissionChecker> permissionCheckerProvider,
            javax.inject.Provider<PermissionRequester> permissionRequesterProvider,
            javax.inject.Provider<MediaRepository> mediaRepositoryProvider) {
        // Each assignment is type-checked through the Provider's type argument, and all ten type
        // arguments differ, so swapping two of these lines fails to compile.
        this.settingsStoreProvider = settingsStoreProvider;
        this.appConfigProvider = appConfigProvider;
        this.deviceStateMonitorProvider = deviceStateMonitorProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.systemInfoProvider = systemInfoProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.permissionRequesterProvider = permissionRequesterProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
    }

    /**
     * Equivalent to the constructor, with the same parameter order.
     */
    public static AppModule_ProvideSessionManagerFactory create(javax.inject.Provider<SettingsStore> settingsStoreProvider,
            javax.inject.Provider<AppConfig> appConfigProvider, javax.inject.Provider<DeviceStateMonitor> deviceStateMonitorProvider,
            javax.inject.Provider<KeyValueStore> keyValueStoreProvider, javax.inject.Provider<TimeSource> timeSourceProvider,
            javax.inject.Provider<NotificationHelper> notificationHelperProvider, javax.inject.Provider<SystemInfo> systemInfoProvider,
            javax.inject.Provider<PermissionChecker> permissionCheckerProvider,
            javax.inject.Provider<PermissionRequester> permissionRequesterProvider,
            javax.inject.Provider<MediaRepository> mediaRepositoryProvider) {
        // Passes the providers straight to the constructor, so none of them is resolved here
        // either.
        return new AppModule_ProvideSessionManagerFactory(settingsStoreProvider, appConfigProvider,
                deviceStateMonitorProvider, keyValueStoreProvider, timeSourceProvider, notificationHelperProvider,
                systemInfoProvider, permissionCheckerProvider, permissionRequesterProvider, mediaRepositoryProvider);
    }

    /**
     * The result of AppModule.INSTANCE.provideSessionManager is passed through
     * Preconditions.checkNotNullFromProvides before it is returned. Callers that skip this method
     * skip that step too.
     */
    public static SessionManager provideSessionManager(SettingsStore settingsStore, AppConfig appConfig,
            DeviceStateMonitor deviceStateMonitor, KeyValueStore keyValueStore, TimeSource timeSource,
            NotificationHelper notificationHelper, SystemInfo systemInfo, PermissionChecker permissionChecker,
            PermissionRequester permissionRequester, MediaRepository mediaRepository) {
        // Throws NullPointerException if the module returns null; otherwise the module's object is
        // returned as is.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionManager(settingsStore, appConfig, deviceStateMonitor,
                keyValueStore, timeSource, notificationHelper, systemInfo, permissionChecker, permissionRequester,
                mediaRepository));
    }

    @Override
    public SessionManager get() {
        // Providers are called left to right in the listed order, from settings first to the media
        // repository last. If any provider throws, those after it are never called and no
        // SessionManager is built. Each call resolves all ten again, so two get() calls call every
        // provider twice.
        return provideSessionManager(settingsStoreProvider.get(), appConfigProvider.get(),
                deviceStateMonitorProvider.get(), keyValueStoreProvider.get(), timeSourceProvider.get(),
                notificationHelperProvider.get(), systemInfoProvider.get(), permissionCheckerProvider.get(),
                permissionRequesterProvider.get(), mediaRepositoryProvider.get());
    }
}
