/*
 * Fills twelve fields of OfflineSettingsFragment through static setters, one field per method. No
 * method reads any field, so the calls may run in any order, and calling one again just replaces
 * its field.
 */
package offline2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.SecureWindowObserver;
import app.network.AgentScheduleManager;
import app.offline4.OutboxSyncCoordinator;
import app.res.OfflineModeManager;
import app.res.ThemedDialogBuilderFactory;
import app.state.ThemeColors;
import app.upload2.NetworkMonitor;

import com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment;
import com.zennetec.mobilesky.ui.offline.OfflineSyncViewModel;
import com.zennetec.mobilesky.utils.NetworkHelper;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.config.FieldInjector;

import javax.inject.Provider;

/**
 * Each method sets one field directly, so field names and setter names don't match. For example,
 * injectPolicy sets connectivityHelper.
 */
public final class OfflineFragmentInjector implements FieldInjector<OfflineSettingsFragment> {
    /**
     * Stores the Provider itself rather than an AgentScheduleManager, so no schedule manager is
     * created at injection time.
     */
    public static void injectExecutor(OfflineSettingsFragment instance,
            Provider<AgentScheduleManager> scheduleManager) {
        instance.agentScheduleManagerProvider = scheduleManager;
    }

    public static void injectPolicy(OfflineSettingsFragment instance,
            NetworkMonitor networkMonitor) {
        instance.connectivityHelper = networkMonitor;
    }

    /**
     * The Boolean LiveData is only held in isDark; nothing here observes it.
     */
    public static void injectStatus(OfflineSettingsFragment instance,
            LiveData<Boolean> status) {
        instance.isDark = status;
    }

    public static void injectSettings(OfflineSettingsFragment instance, NetworkHelper networkHelper) {
        instance.networkHelper = networkHelper;
    }

    public static void injectTracker(OfflineSettingsFragment instance,
            OfflineModeManager tracker) {
        instance.offlineModeTracker = tracker;
    }

    /**
     * An OutboxSyncCoordinator goes into onGoOnline, while injectSync puts a view model, not a
     * coordinator, into outboxSyncManager.
     */
    public static void injectNetwork(OfflineSettingsFragment instance,
            OutboxSyncCoordinator syncCoordinator) {
        instance.onGoOnline = syncCoordinator;
    }

    public static void injectSync(OfflineSettingsFragment instance,
            OfflineSyncViewModel syncViewModel) {
        instance.outboxSyncManager = syncViewModel;
    }

    public static void injectStorage(OfflineSettingsFragment instance,
            SecureWindowObserver secureWindowObserver) {
        instance.securityPolicy = secureWindowObserver;
    }

    /**
     * Like injectExecutor, this keeps the Provider, so no ServerPropertiesPreferences is created
     * at injection time.
     */
    public static void injectPreferences(OfflineSettingsFragment instance,
            Provider<ServerPropertiesPreferences> serverPropertiesPreferences) {
        instance.serverPropertiesRepo = serverPropertiesPreferences;
    }

    /**
     * Despite the method name, this stores theme colours LiveData. OfflineOutboxFragment receives
     * the same type through OfflineSettingsInjector.injectDownloadState.
     */
    public static void injectCacheState(OfflineSettingsFragment instance,
            LiveData<ThemeColors> cacheState) {
        instance.themeColorsLiveData = cacheState;
    }

    /**
     * Stores a ThemedDialogBuilderFactory in themedAlertDialog. ViewDataInjector fills a field of
     * that same name on ThemedAlertDialogFragment.
     */
    public static void injectOfflineState(OfflineSettingsFragment instance,
            ThemedDialogBuilderFactory dialogBuilderFactory) {
        instance.themedAlertDialog = dialogBuilderFactory;
    }

    public static void injectViewModelFactory(OfflineSettingsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
