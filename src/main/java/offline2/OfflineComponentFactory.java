/*
 * Builds an OfflineBackgroundSyncManager from ten dependency providers, as a Dagger Factory whose
 * get() makes a new manager on every call. The constructor and create only store the providers.
 * provideInstance does the construction, so get() and direct callers go through the same path. The
 * ForegroundServiceStarter and OfflineSnackbarManager types it needs are the same ones
 * DefaultFactory and SingletonFactory produce.
 */
package offline2;

import android.content.Context;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import javax.inject.Provider;

import app.core2.ServiceNowManager;
import app.res.OfflineModeManager;
import app.upload2.NetworkMonitor;

import offline.OfflinePreferences2;
import offline.OfflineSyncManager;

import dagger.internal.Factory;

public final class OfflineComponentFactory implements Factory<OfflineBackgroundSyncManager> {

	private final Provider<Context> contextProvider;

	private final Provider<OfflinePreferences2> storageProvider;

	private final Provider<ServerPropertiesPreferences> settingsProvider;

	/**
	 * Despite the field name, this provider yields a NetworkMonitor. Other fields are also named
	 * apart from their types: storageProvider gives OfflinePreferences2, repositoryProvider
	 * ServiceNowManager, offlineListProvider ForegroundServiceStarter, dataProvider
	 * OfflineSnackbarManager, trackerProvider OfflineModeManager and preferencesProvider
	 * OfflineSyncManager.
	 */
	private final Provider<NetworkMonitor> schedulerProvider;

	private final Provider<ServiceNowManager> repositoryProvider;

	private final Provider<ForegroundServiceStarter> offlineListProvider;

	private final Provider<OfflineSnackbarManager> dataProvider;

	private final Provider<OfflineModeManager> trackerProvider;

	private final Provider<OfflineSyncManager> preferencesProvider;

	private final Provider<AppseeAnalytics> analyticsProvider;

	public OfflineComponentFactory(Provider<Context> contextProvider, Provider<OfflinePreferences2> storageProvider, Provider<ServerPropertiesPreferences> settingsProvider, Provider<NetworkMonitor> schedulerProvider, Provider<ServiceNowManager> repositoryProvider, Provider<ForegroundServiceStarter> offlineListProvider, Provider<OfflineSnackbarManager> dataProvider, Provider<OfflineModeManager> trackerProvider, Provider<OfflineSyncManager> preferencesProvider, Provider<AppseeAnalytics> analyticsProvider) {
		this.contextProvider = contextProvider;
		this.storageProvider = storageProvider;
		this.settingsProvider = settingsProvider;
		this.schedulerProvider = schedulerProvider;
		this.repositoryProvider = repositoryProvider;
		this.offlineListProvider = offlineListProvider;
		this.dataProvider = dataProvider;
		this.trackerProvider = trackerProvider;
		this.preferencesProvider = preferencesProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public static OfflineComponentFactory create(Provider<Context> contextProvider, Provider<OfflinePreferences2> storageProvider, Provider<ServerPropertiesPreferences> settingsProvider, Provider<NetworkMonitor> schedulerProvider, Provider<ServiceNowManager> repositoryProvider, Provider<ForegroundServiceStarter> offlineListProvider, Provider<OfflineSnackbarManager> dataProvider, Provider<OfflineModeManager> trackerProvider, Provider<OfflineSyncManager> preferencesProvider, Provider<AppseeAnalytics> analyticsProvider) {
		return new OfflineComponentFactory(contextProvider, storageProvider, settingsProvider, schedulerProvider, repositoryProvider, offlineListProvider, dataProvider, trackerProvider, preferencesProvider, analyticsProvider);
	}

	/**
	 * Takes six dependencies already resolved and four still wrapped in Providers:
	 * OfflinePreferences2, server properties, OfflineSyncManager and analytics. The wrapped four
	 * are handed to the manager as they are, so this call creates none of them.
	 */
	public static OfflineBackgroundSyncManager provideInstance(Context context, Provider<OfflinePreferences2> storageProvider, Provider<ServerPropertiesPreferences> settingsProvider, NetworkMonitor networkMonitor, ServiceNowManager serviceNowManager, ForegroundServiceStarter foregroundServiceStarter, OfflineSnackbarManager offlineSnackbarManager, OfflineModeManager offlineModeManager, Provider<OfflineSyncManager> preferencesProvider, Provider<AppseeAnalytics> analyticsProvider) {
		return new OfflineBackgroundSyncManager(context, storageProvider, settingsProvider, networkMonitor, serviceNowManager, foregroundServiceStarter, offlineSnackbarManager, offlineModeManager, preferencesProvider, analyticsProvider);
	}

	@Override
	public OfflineBackgroundSyncManager get() {
		// Six providers are resolved here, each with one get() call per invocation. Whether
		// repeated get() calls share objects therefore depends on each provider, not on this
		// factory.
		return provideInstance(contextProvider.get(),
			storageProvider, settingsProvider, schedulerProvider.get(), repositoryProvider.get(),
			offlineListProvider.get(),
			dataProvider.get(),
			trackerProvider.get(),
			preferencesProvider, analyticsProvider
			);
	}
}
