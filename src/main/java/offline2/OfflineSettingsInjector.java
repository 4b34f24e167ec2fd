/*
 * Fills eleven fields of OfflineOutboxFragment through static setters, one field per method.
 * Nothing is read, so call order does not matter, and a repeat call replaces the field. Unlike
 * OfflineFragmentInjector, every dependency arrives as an instance rather than a Provider, so each
 * must already exist at injection time.
 */
package offline2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.SecureWindowObserver;
import app.metadata.MetadataRepository;
import app.offline4.OutboxSyncCoordinator;
import app.res.OfflineModeManager;
import app.state.ReportNavigator;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.offline.OfflineOutboxFragment;
import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars;
import com.zennetec.mobilesky.ui.offline.OfflineSyncViewModel;
import com.zennetec.mobilesky.ui.offline.OutboxAdapter;
import com.zennetec.mobilesky.utils.NetworkHelper;

import app.config.FieldInjector;

public final class OfflineSettingsInjector implements FieldInjector<OfflineOutboxFragment> {
    public static void injectRepository(OfflineOutboxFragment instance,
            MetadataRepository metadataRepository) {
        instance.metadataRepository = metadataRepository;
    }

    public static void injectSettings(OfflineOutboxFragment instance, NetworkHelper networkHelper) {
        instance.networkHelper = networkHelper;
    }

    /**
     * The OfflineModeManager goes into navigationHelper, whereas OfflineFragmentInjector stores
     * the same type in offlineModeTracker.
     */
    public static void injectTracker(OfflineOutboxFragment instance,
            OfflineModeManager navigationHelper) {
        instance.navigationHelper = navigationHelper;
    }

    public static void injectOfflineList(OfflineOutboxFragment instance,
            OfflineStatusSnackbars offlineSnackbarBuilder) {
        instance.offlineSnackbarBuilder = offlineSnackbarBuilder;
    }

    public static void injectNetwork(OfflineOutboxFragment instance, OutboxSyncCoordinator onGoOnline) {
        instance.onGoOnline = onGoOnline;
    }

    public static void injectOfflineState(OfflineOutboxFragment instance,
            OutboxAdapter outboxActionAdapter) {
        instance.outboxActionAdapter = outboxActionAdapter;
    }

    public static void injectSync(OfflineOutboxFragment instance,
            OfflineSyncViewModel outboxSyncManager) {
        instance.outboxSyncManager = outboxSyncManager;
    }

    /**
     * Stores a SecureWindowObserver despite the method name, matching injectStorage in
     * OfflineFragmentInjector.
     */
    public static void injectStorage(OfflineOutboxFragment instance,
            SecureWindowObserver securityPolicy) {
        instance.securityPolicy = securityPolicy;
    }

    /**
     * Theme colours LiveData goes into themeColorsLiveData, as injectCacheState does for
     * OfflineSettingsFragment.
     */
    public static void injectDownloadState(OfflineOutboxFragment instance,
            LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    /**
     * A ReportNavigator is kept in a field named themeManager.
     */
    public static void injectCallbacks(OfflineOutboxFragment instance,
            ReportNavigator themeManager) {
        instance.themeManager = themeManager;
    }

    public static void injectViewModelFactory(OfflineOutboxFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
