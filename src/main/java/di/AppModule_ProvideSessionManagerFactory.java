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
 * Builds a SessionManager from ten dependencies that it pulls from their providers on every get(),
 * not once at construction.
 */
public final class AppModule_ProvideSessionManagerFactory implements sv.e_2<SessionManager> {
    private final jx.a_2<SettingsStore> settingsStoreProvider;
    private final jx.a_2<AppConfig> appConfigProvider;
    private final jx.a_2<DeviceStateMonitor> deviceStateMonitorProvider;
    private final jx.a_2<KeyValueStore> keyValueStoreProvider;
    private final jx.a_2<TimeSource> timeSourceProvider;
    private final jx.a_2<NotificationHelper> notificationHelperProvider;
    private final jx.a_2<SystemInfo> systemInfoProvider;
    private final jx.a_2<PermissionChecker> permissionCheckerProvider;
    private final jx.a_2<PermissionRequester> permissionRequesterProvider;
    private final jx.a_2<MediaRepository> mediaRepositoryProvider;

    /**
     * Only stores the providers. No dependency is resolved until get() runs, so building this
     * factory never triggers upstream construction.
     */
    public AppModule_ProvideSessionManagerFactory(jx.a_2<SettingsStore> settingsStoreProvider,
            jx.a_2<AppConfig> appConfigProvider, jx.a_2<DeviceStateMonitor> deviceStateMonitorProvider,
            jx.a_2<KeyValueStore> keyValueStoreProvider, jx.a_2<TimeSource> timeSourceProvider,
            jx.a_2<NotificationHelper> notificationHelperProvider, jx.a_2<SystemInfo> systemInfoProvider,
            jx.a_2<PermissionChecker> permissionCheckerProvider,
            jx.a_2<PermissionRequester> permissionRequesterProvider,
            jx.a_2<MediaRepository> mediaRepositoryProvider) {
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
     * Static entry point, equivalent to the constructor. The argument order must match the
     * constructor and provideSessionManager exactly, because several parameters share the provider
     * type.
     */
    public static AppModule_ProvideSessionManagerFactory create(jx.a_2<SettingsStore> settingsStoreProvider,
            jx.a_2<AppConfig> appConfigProvider, jx.a_2<DeviceStateMonitor> deviceStateMonitorProvider,
            jx.a_2<KeyValueStore> keyValueStoreProvider, jx.a_2<TimeSource> timeSourceProvider,
            jx.a_2<NotificationHelper> notificationHelperProvider, jx.a_2<SystemInfo> systemInfoProvider,
            jx.a_2<PermissionChecker> permissionCheckerProvider,
            jx.a_2<PermissionRequester> permissionRequesterProvider,
            jx.a_2<MediaRepository> mediaRepositoryProvider) {
        return new AppModule_ProvideSessionManagerFactory(settingsStoreProvider, appConfigProvider,
                deviceStateMonitorProvider, keyValueStoreProvider, timeSourceProvider, notificationHelperProvider,
                systemInfoProvider, permissionCheckerProvider, permissionRequesterProvider, mediaRepositoryProvider);
    }

    /**
     * The result of AppModule.INSTANCE.provideSessionManager is passed through sv.j.f before it is
     * returned. Callers that skip this method skip that step too.
     */
    public static SessionManager provideSessionManager(SettingsStore settingsStore, AppConfig appConfig,
            DeviceStateMonitor deviceStateMonitor, KeyValueStore keyValueStore, TimeSource timeSource,
            NotificationHelper notificationHelper, SystemInfo systemInfo, PermissionChecker permissionChecker,
            PermissionRequester permissionRequester, MediaRepository mediaRepository) {
        return sv.j.f(AppModule.INSTANCE.provideSessionManager(settingsStore, appConfig, deviceStateMonitor,
                keyValueStore, timeSource, notificationHelper, systemInfo, permissionChecker, permissionRequester,
                mediaRepository));
    }

    /**
     * Each call asks all ten providers again, in parameter order. Whether it gets fresh or shared
     * instances depends only on those providers.
     */
    @Override
    public SessionManager get() {
        return provideSessionManager(settingsStoreProvider.get(), appConfigProvider.get(),
                deviceStateMonitorProvider.get(), keyValueStoreProvider.get(), timeSourceProvider.get(),
                notificationHelperProvider.get(), systemInfoProvider.get(), permissionCheckerProvider.get(),
                permissionRequesterProvider.get(), mediaRepositoryProvider.get());
    }
}
