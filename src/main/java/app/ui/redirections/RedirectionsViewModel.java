/*
 * Redirections screen view model with no state or behaviour of its own. Its constructor takes
 * fifteen dependencies and passes all of them straight to DocumentViewModel's constructor, so
 * everything it does comes from the parent class.
 */
package app.ui.redirections;

import android.app.Application;
import app.actions.ButtonEventResolver;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServiceNowManager;
import app.docviewer.DocumentViewModel;
import refresh2.RefreshContract;
import app.res.OfflineModeManager;
import app.screen.refresh.Preferences;
import app.upload3.AttachmentFeatureGate;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

/**
 * View model of the redirections screen, as RedirectionsViewModelFactory builds it: the document
 * view model with nothing of its own.
 */
public class RedirectionsViewModel extends DocumentViewModel {

    /**
     * Analytics, server properties and the empty-state cache arrive as javax.inject Providers
     * rather than instances. This constructor only forwards them and calls get on none of them, so
     * none is created here.
     */
    public RedirectionsViewModel(
            Application application, DocumentRepository documentRepository,
            ServiceNowManager manager,
            OfflineModeManager offlineModeManager, LinkManager linkManager,
            javax.inject.Provider<AppseeAnalytics> analyticsProvider,
            javax.inject.Provider<ServerPropertiesPreferences> configProvider,
            ChartReportRepository chartReportRepository,
            FavoritesManager navigator,
            javax.inject.Provider<EmptyStateCache> emptyStateProvider,
            RefreshContract refreshContract,
            Preferences preferences,
            AttachmentFeatureGate featureGate,
            ButtonEventResolver buttonEventResolver,
            PendingResultStore pendingResultStore
    ) {
        // Arguments go on in the order they were received; the one named navigator is a
        // FavoritesManager and fills the parent's matching position unchanged.
        super(application, documentRepository, manager, offlineModeManager, linkManager,
                analyticsProvider, configProvider, chartReportRepository, navigator,
                emptyStateProvider, refreshContract, preferences, featureGate, buttonEventResolver,
                pendingResultStore);
    }
}
