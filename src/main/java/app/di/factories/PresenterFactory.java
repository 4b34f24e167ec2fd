/*
 * Builds ParameterTemplateAdapter instances, the type ControllerFactory takes through a provider,
 * from twenty-five injected providers. The constructor and create() only store them. get()
 * resolves nineteen into instances and passes six unresolved: the ReferenceListAdapter3,
 * InputListAdapter, ParameterAdapter, ServerVersion, ProviderMapViewModelFactory and
 * ParameterNumberItemHelper providers. newInstance() fixes the positional argument order used by
 * get() and by any direct caller. The field names do not describe the types they hold, so wiring
 * must be matched by type and position, not by name.
 */
package app.di.factories;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import app.barcode.multigroupscan.BarcodeScanBinder;
import app.barcode.multigroupscan.BottomSheetController;
import app.barcode.multigroupscan.InputListAdapter;
import app.barcode.multigroupscan.ParameterAdapter;
import app.core2.ServerVersion;
import app.di.providers.ParameterNumberItemHelper;
import app.di.screens.ReferenceListAdapter3;
import app.di.screens.ReferenceListLoader;
import indoormap.reservation.ReservationFlow;
import offline.OfflineSyncManager;
import app.parameter.dialog.ParameterDialogHelper;
import app.parameter.dialog.ParameterVoiceOver;
import app.parameter.inject.ParameterPerformanceTracer;
import app.res.OfflineModeManager;
import app.settings2.PreferenceFlags;
import app.state.ThemeColors;
import app.storage.FileVault2;
import torvivex.domain.WebViewClientNetworkTokenHandler;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.utils.LinkManager;
import dagger.internal.Factory;
import viewmodel.ProviderMapViewModelFactory;
import javax.inject.Provider;
import web.WebViewClientDelegates;

/**
 * Each get() call builds a new adapter; this factory keeps no instance between calls.
 */
public final class PresenterFactory implements Factory<ParameterTemplateAdapter> {
    /**
     * Provider of FileVault2; resolved on every get() call.
     */
    private final Provider<FileVault2> webService;

    private final Provider<OfflineModeManager> settingsProvider;

    /**
     * Provider of ReferenceListAdapter3, forwarded without a get() call; the InputListAdapter and
     * ParameterAdapter providers below are forwarded unresolved here too, as they are by
     * ControllerFactory.
     */
    private final Provider<ReferenceListAdapter3> sessionProvider;

    private final Provider<InputListAdapter> accountProvider;

    private final Provider<ParameterAdapter> profileProvider;

    private final Provider<ParameterPerformanceTracer> navigationProvider;

    /**
     * Resolved to the LiveData holder, so the adapter receives the holder rather than a
     * ThemeColors value; offlineState works the same way for Boolean.
     */
    private final Provider<LiveData<ThemeColors>> themeState;

    private final Provider<LiveData<Boolean>> offlineState;

    /**
     * ServerVersion provider, forwarded unresolved, so get() here never creates a ServerVersion.
     */
    private final Provider<ServerVersion> analyticsProvider;

    private final Provider<ReservationFlow> preferencesProvider;

    private final Provider<Handler> handler;

    private final Provider<ReferenceListLoader> networkProvider;

    /**
     * Provider of app.viewmodel.BarcodeScanBinder, a different type from the
     * app.barcode.multigroupscan.BarcodeScanBinder held in resourceProvider; only the fully
     * qualified name tells them apart, and they take adjacent constructor positions 13 and 14.
     */
    private final Provider<app.viewmodel.BarcodeScanBinder> cacheProvider;

    private final Provider<BarcodeScanBinder> resourceProvider;

    /**
     * Forwarded unresolved, as in ControllerFactory.
     */
    private final Provider<ProviderMapViewModelFactory> storageProvider;

    private final Provider<BottomSheetController> eventBusProvider;

    private final Provider<PreferenceFlags> clockProvider;

    private final Provider<ParameterVoiceOver> uploadProvider;

    private final Provider<ParameterDialogHelper> downloadProvider;

    /**
     * ParameterNumberItemHelper provider, the last of the six providers that get() forwards
     * without resolving.
     */
    private final Provider<ParameterNumberItemHelper> dialogProvider;

    private final Provider<OfflineSyncManager> linkProvider;

    private final Provider<LinkManager> mediaProvider;

    private final Provider<DeepLinkNavigator> deepLinkProvider;

    private final Provider<WebViewClientNetworkTokenHandler> pushProvider;

    private final Provider<WebViewClientDelegates> featureProvider;

    /**
     * Only stores the providers in parameter order; no dependency is created when the factory is
     * built.
     */
    public PresenterFactory(Provider<FileVault2> provider, Provider<OfflineModeManager> provider2, Provider<ReferenceListAdapter3> provider3, Provider<InputListAdapter> provider4, Provider<ParameterAdapter> provider5, Provider<ParameterPerformanceTracer> provider6, Provider<LiveData<ThemeColors>> provider7, Provider<LiveData<Boolean>> provider8, Provider<ServerVersion> provider9, Provider<ReservationFlow> provider10, Provider<Handler> provider11, Provider<ReferenceListLoader> provider12, Provider<app.viewmodel.BarcodeScanBinder> provider13, Provider<BarcodeScanBinder> provider14, Provider<ProviderMapViewModelFactory> provider15, Provider<BottomSheetController> provider16, Provider<PreferenceFlags> provider17, Provider<ParameterVoiceOver> provider18, Provider<ParameterDialogHelper> provider19, Provider<ParameterNumberItemHelper> provider20, Provider<OfflineSyncManager> provider21, Provider<LinkManager> provider22, Provider<DeepLinkNavigator> provider23, Provider<WebViewClientNetworkTokenHandler> provider24, Provider<WebViewClientDelegates> provider25) {
        this.webService = provider;
        this.settingsProvider = provider2;
        this.sessionProvider = provider3;
        this.accountProvider = provider4;
        this.profileProvider = provider5;
        this.navigationProvider = provider6;
        this.themeState = provider7;
        this.offlineState = provider8;
        this.analyticsProvider = provider9;
        this.preferencesProvider = provider10;
        this.handler = provider11;
        this.networkProvider = provider12;
        this.cacheProvider = provider13;
        this.resourceProvider = provider14;
        this.storageProvider = provider15;
        this.eventBusProvider = provider16;
        this.clockProvider = provider17;
        this.uploadProvider = provider18;
        this.downloadProvider = provider19;
        this.dialogProvider = provider20;
        this.linkProvider = provider21;
        this.mediaProvider = provider22;
        this.deepLinkProvider = provider23;
        this.pushProvider = provider24;
        this.featureProvider = provider25;
    }

    /**
     * Static creation path that mirrors the constructor one to one.
     */
    public static PresenterFactory create(Provider<FileVault2> provider, Provider<OfflineModeManager> provider2, Provider<ReferenceListAdapter3> provider3, Provider<InputListAdapter> provider4, Provider<ParameterAdapter> provider5, Provider<ParameterPerformanceTracer> provider6, Provider<LiveData<ThemeColors>> provider7, Provider<LiveData<Boolean>> provider8, Provider<ServerVersion> provider9, Provider<ReservationFlow> provider10, Provider<Handler> provider11, Provider<ReferenceListLoader> provider12, Provider<app.viewmodel.BarcodeScanBinder> provider13, Provider<BarcodeScanBinder> provider14, Provider<ProviderMapViewModelFactory> provider15, Provider<BottomSheetController> provider16, Provider<PreferenceFlags> provider17, Provider<ParameterVoiceOver> provider18, Provider<ParameterDialogHelper> provider19, Provider<ParameterNumberItemHelper> provider20, Provider<OfflineSyncManager> provider21, Provider<LinkManager> provider22, Provider<DeepLinkNavigator> provider23, Provider<WebViewClientNetworkTokenHandler> provider24, Provider<WebViewClientDelegates> provider25) {
        return new PresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25);
    }

    /**
     * Parameters mix resolved instances with six Provider parameters, in the exact order of the
     * ParameterTemplateAdapter constructor. The two BarcodeScanBinder types sit side by side in
     * positions 13 and 14 and must not be swapped when this list is edited.
     */
    public static ParameterTemplateAdapter newInstance(FileVault2 fileVault2, OfflineModeManager offlineModeManager, Provider<ReferenceListAdapter3> provider, Provider<InputListAdapter> provider2, Provider<ParameterAdapter> provider3, ParameterPerformanceTracer parameterPerformanceTracer, LiveData<ThemeColors> liveData, LiveData<Boolean> liveData2, Provider<ServerVersion> provider4, ReservationFlow reservationFlow, Handler handler, ReferenceListLoader referenceListLoader, app.viewmodel.BarcodeScanBinder barcodeScanBinder, BarcodeScanBinder barcodeScanBinder2, Provider<ProviderMapViewModelFactory> provider5, BottomSheetController bottomSheetController, PreferenceFlags preferenceFlags, ParameterVoiceOver parameterVoiceOver, ParameterDialogHelper parameterDialogHelper, Provider<ParameterNumberItemHelper> provider6, OfflineSyncManager offlineSyncManager, LinkManager linkManager, DeepLinkNavigator deepLinkNavigator, WebViewClientNetworkTokenHandler webViewClientNetworkTokenHandler, WebViewClientDelegates webViewClientDelegates) {
        return new ParameterTemplateAdapter(fileVault2, offlineModeManager, provider, provider2, provider3, parameterPerformanceTracer, liveData, liveData2, provider4, reservationFlow, handler, referenceListLoader, barcodeScanBinder, barcodeScanBinder2, provider5, bottomSheetController, preferenceFlags, parameterVoiceOver, parameterDialogHelper, provider6, offlineSyncManager, linkManager, deepLinkNavigator, webViewClientNetworkTokenHandler, webViewClientDelegates);
    }

    @Override // javax.inject.Provider
    public ParameterTemplateAdapter get() {
        // Arguments are evaluated left to right, so the nineteen get() calls run from webService
        // through featureProvider in that order, and a failure in any one of them stops
        // construction before the adapter exists.
        return newInstance(this.webService.get(), this.settingsProvider.get(), this.sessionProvider, this.accountProvider, this.profileProvider, this.navigationProvider.get(), this.themeState.get(), this.offlineState.get(), this.analyticsProvider, this.preferencesProvider.get(), this.handler.get(), this.networkProvider.get(), this.cacheProvider.get(), this.resourceProvider.get(), this.storageProvider, this.eventBusProvider.get(), this.clockProvider.get(), this.uploadProvider.get(), this.downloadProvider.get(), this.dialogProvider, this.linkProvider.get(), this.mediaProvider.get(), this.deepLinkProvider.get(), this.pushProvider.get(), this.featureProvider.get());
    }
}
