/*
 * Builds a new AlpViewModel on every get() from twenty-seven injected providers. Nineteen values
 * go to the constructor through newInstance. Fifteen of those providers are resolved with get()
 * first. The UserRepository, ServerPropertiesPreferences, ThemeColors and AppseeAnalytics
 * providers are passed on unresolved, so the view model can fetch those values itself. The other
 * eight providers are resolved after construction and written into the instance through
 * UploadViewModelInjector. create and the constructor only store providers; nothing is resolved
 * until get().
 */
package app.homepage;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.actions.ButtonEventResolver;
import app.core2.ServiceNowManager;
import app.document.AttachmentOptionsManager;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.nass.NassPreferences;
import app.parameter.ParameterScreenStateRegistry;
import app.res.OfflineModeManager;
import app.state.ThemeColors;
import app.storage.FileVault2;
import download.AttachmentDownloader;
import refresh2.RefreshContract;

import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;

import java.io.File;

public final class DocumentViewModelFactory implements dagger.internal.Factory<AlpViewModel> {
    /**
     * Every dependency is held as a Provider, so building the factory creates nothing. Each value
     * is fetched during get() or handed on unresolved.
     */
    private final javax.inject.Provider<Application> applicationProvider;

    private final javax.inject.Provider<AlpRepository> repositoryProvider;

    /**
     * Supplies the UserSessionRepository passed as the view model's third argument.
     */
    private final javax.inject.Provider<UserSessionRepository> repositoryFactoryProvider;

    /**
     * Passed to the view model as the Provider itself, not as a resolved UserRepository.
     */
    private final javax.inject.Provider<UserRepository> propertiesProvider;

    private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;

    /**
     * One of two OfflineModeManager providers: this one feeds the constructor, and
     * networkMonitorProvider feeds injectNetworkMonitor.
     */
    private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;

    /**
     * Passed on unresolved, like propertiesProvider, themeColorsProvider and
     * appseeAnalyticsProvider.
     */
    private final javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider;

    /**
     * The plain ThemeColors provider goes on unresolved, while the LiveData provider below is
     * resolved once per get().
     */
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;

    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

    private final javax.inject.Provider<AppPreferences> appPreferencesProvider;

    private final javax.inject.Provider<IntentFactory> intentFactoryProvider;

    private final javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider;

    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final javax.inject.Provider<RefreshContract> refreshContractProvider;

    private final javax.inject.Provider<ButtonEventResolver> buttonEventResolverProvider;

    /**
     * Supplies the constructor's ServiceNowManager. sessionManagerProvider supplies a second one
     * for injectSessionManager; whether they are the same object depends on how each is bound.
     */
    private final javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider;

    private final javax.inject.Provider<PendingResultStore> pendingResultStoreProvider;

    private final javax.inject.Provider<ParameterScreenStateRegistry> parameterScreenStateRegistryProvider;

    private final javax.inject.Provider<NassPreferences> nassPreferencesProvider;

    /**
     * This field and the ones after it are used only for member injection after construction,
     * never as constructor arguments.
     */
    private final javax.inject.Provider<AttachmentDownloader> attachmentDownloaderProvider;

    private final javax.inject.Provider<File> fileProvider;

    /**
     * Its AttachmentOptionsManager is written into the view model through injectUserSession.
     */
    private final javax.inject.Provider<AttachmentOptionsManager> attachmentOptionsManagerProvider;

    /**
     * Its FileVault2 is written into the view model through injectAttachmentRepository.
     */
    private final javax.inject.Provider<FileVault2> fileVaultProvider;

    private final javax.inject.Provider<AttachmentUploader> attachmentUploaderProvider;

    private final javax.inject.Provider<OfflineModeManager> networkMonitorProvider;

    /**
     * Its FieldType value is written into the view model through injectFileList.
     */
    private final javax.inject.Provider<FieldType> fileListProvider;

    private final javax.inject.Provider<ServiceNowManager> sessionManagerProvider;

    public DocumentViewModelFactory(javax.inject.Provider<Application> applicationProvider,
                                    javax.inject.Provider<AlpRepository> repositoryProvider,
                                    javax.inject.Provider<UserSessionRepository> repositoryFactoryProvider,
                                    javax.inject.Provider<UserRepository> propertiesProvider,
                                    javax.inject.Provider<DocumentRepository> documentRepositoryProvider,
                                    javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider,
                                    javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider,
                                    javax.inject.Provider<ThemeColors> themeColorsProvider,
                                    javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
                                    javax.inject.Provider<AppPreferences> appPreferencesProvider,
                                    javax.inject.Provider<IntentFactory> intentFactoryProvider,
                                    javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider,
                                    javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
                                    javax.inject.Provider<RefreshContract> refreshContractProvider,
                                    javax.inject.Provider<ButtonEventResolver> buttonEventResolverProvider,
                                    javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider,
                                    javax.inject.Provider<PendingResultStore> pendingResultStoreProvider,
                                    javax.inject.Provider<ParameterScreenStateRegistry> parameterScreenStateRegistryProvider,
                                    javax.inject.Provider<NassPreferences> nassPreferencesProvider,
                                    javax.inject.Provider<AttachmentDownloader> attachmentDownloaderProvider,
                                    javax.inject.Provider<File> fileProvider,
                                    javax.inject.Provider<AttachmentOptionsManager> attachmentOptionsManagerProvider,
                                    javax.inject.Provider<FileVault2> fileVaultProvider,
                                    javax.inject.Provider<AttachmentUploader> attachmentUploaderProvider,
                                    javax.inject.Provider<OfflineModeManager> networkMonitorProvider,
                                    javax.inject.Provider<FieldType> fileListProvider,
                                    javax.inject.Provider<ServiceNowManager> sessionManagerProvider) {
        // Only stores references; no provider is called here.
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.repositoryFactoryProvider = repositoryFactoryProvider;
        this.propertiesProvider = propertiesProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
        this.serverPropertiesProvider = serverPropertiesProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.appseeAnalyticsProvider = appseeAnalyticsProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.refreshContractProvider = refreshContractProvider;
        this.buttonEventResolverProvider = buttonEventResolverProvider;
        this.serviceNowManagerProvider = serviceNowManagerProvider;
        this.pendingResultStoreProvider = pendingResultStoreProvider;
        this.parameterScreenStateRegistryProvider = parameterScreenStateRegistryProvider;
        this.nassPreferencesProvider = nassPreferencesProvider;
        this.attachmentDownloaderProvider = attachmentDownloaderProvider;
        this.fileProvider = fileProvider;
        this.attachmentOptionsManagerProvider = attachmentOptionsManagerProvider;
        this.fileVaultProvider = fileVaultProvider;
        this.attachmentUploaderProvider = attachmentUploaderProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.fileListProvider = fileListProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Static entry point that passes the same twenty-seven providers, in the same order, to the
     * constructor.
     */
    public static DocumentViewModelFactory create(
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<AlpRepository> repositoryProvider,
            javax.inject.Provider<UserSessionRepository> repositoryFactoryProvider,
            javax.inject.Provider<UserRepository> propertiesProvider,
            javax.inject.Provider<DocumentRepository> documentRepositoryProvider,
            javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider,
            javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider,
            javax.inject.Provider<ThemeColors> themeColorsProvider,
            javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
            javax.inject.Provider<AppPreferences> appPreferencesProvider,
            javax.inject.Provider<IntentFactory> intentFactoryProvider,
            javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
            javax.inject.Provider<RefreshContract> refreshContractProvider,
            javax.inject.Provider<ButtonEventResolver> buttonEventResolverProvider,
            javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider,
            javax.inject.Provider<PendingResultStore> pendingResultStoreProvider,
            javax.inject.Provider<ParameterScreenStateRegistry> parameterScreenStateRegistryProvider,
            javax.inject.Provider<NassPreferences> nassPreferencesProvider,
            javax.inject.Provider<AttachmentDownloader> attachmentDownloaderProvider,
            javax.inject.Provider<File> fileProvider,
            javax.inject.Provider<AttachmentOptionsManager> attachmentOptionsManagerProvider,
            javax.inject.Provider<FileVault2> fileVaultProvider,
            javax.inject.Provider<AttachmentUploader> attachmentUploaderProvider,
            javax.inject.Provider<OfflineModeManager> networkMonitorProvider,
            javax.inject.Provider<FieldType> fileListProvider,
            javax.inject.Provider<ServiceNowManager> sessionManagerProvider) {
        // The argument order must match the constructor exactly. Several providers share a type
        // (two OfflineModeManager, two ServiceNowManager), so swapping them would still compile.
        return new DocumentViewModelFactory(applicationProvider, repositoryProvider, repositoryFactoryProvider, propertiesProvider, documentRepositoryProvider, offlineModeManagerProvider, serverPropertiesProvider, themeColorsProvider, themeColorsLiveDataProvider, appPreferencesProvider, intentFactoryProvider, appseeAnalyticsProvider, analyticsTrackerProvider, refreshContractProvider, buttonEventResolverProvider, serviceNowManagerProvider, pendingResultStoreProvider, parameterScreenStateRegistryProvider, nassPreferencesProvider, attachmentDownloaderProvider, fileProvider, attachmentOptionsManagerProvider, fileVaultProvider, attachmentUploaderProvider, networkMonitorProvider, fileListProvider, sessionManagerProvider);
    }

    /**
     * Builds only the constructor part and leaves the eight injected members unset. A direct
     * caller must inject them the way get() does.
     */
    public static AlpViewModel newInstance(Application application, AlpRepository repository,
                                           UserSessionRepository userSessionRepository, javax.inject.Provider<UserRepository> userRepository,
                                           DocumentRepository documentRepository,
                                           OfflineModeManager offlineModeManager, javax.inject.Provider<ServerPropertiesPreferences> serverProperties, javax.inject.Provider<ThemeColors> appSettings, LiveData<ThemeColors> themeColors, AppPreferences preferences, IntentFactory intentFactory, javax.inject.Provider<AppseeAnalytics> appseeAnalytics, AnalyticsTracker analyticsTracker, RefreshContract refreshRetriever, ButtonEventResolver buttonEventResolver, ServiceNowManager sessionManager, PendingResultStore pendingResultStore, ParameterScreenStateRegistry parameterScreenStateRegistry, NassPreferences nassPreferences) {
        return new AlpViewModel(application, repository, userSessionRepository, userRepository, documentRepository, offlineModeManager, serverProperties, appSettings, themeColors, preferences, intentFactory, appseeAnalytics, analyticsTracker, refreshRetriever, buttonEventResolver, sessionManager, pendingResultStore, parameterScreenStateRegistry, nassPreferences);
    }

    @Override
    public AlpViewModel get() {
        // Fifteen providers are resolved here and four are passed through. Each get() resolves
        // them again, so whether objects are reused across calls depends on each provider's
        // binding.
        AlpViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), repositoryFactoryProvider.get(), propertiesProvider, documentRepositoryProvider.get(), offlineModeManagerProvider.get(), serverPropertiesProvider, themeColorsProvider, themeColorsLiveDataProvider.get(), appPreferencesProvider.get(), intentFactoryProvider.get(), appseeAnalyticsProvider, analyticsTrackerProvider.get(), refreshContractProvider.get(), buttonEventResolverProvider.get(), serviceNowManagerProvider.get(), pendingResultStoreProvider.get(), parameterScreenStateRegistryProvider.get(), nassPreferencesProvider.get());
        // Member injection runs only after the constructor returns, so these eight values are not
        // yet set while the constructor runs.
        UploadViewModelInjector.injectDownloader(instance, attachmentDownloaderProvider.get());
        UploadViewModelInjector.injectFile(instance, fileProvider.get());
        // The AttachmentOptionsManager value goes in through injectUserSession.
        UploadViewModelInjector.injectUserSession(instance, attachmentOptionsManagerProvider.get());
        UploadViewModelInjector.injectAttachmentRepository(instance, fileVaultProvider.get());
        UploadViewModelInjector.injectUploadManager(instance, attachmentUploaderProvider.get());
        // Uses the second OfflineModeManager provider, resolved separately from the one passed to
        // the constructor.
        UploadViewModelInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
        UploadViewModelInjector.injectFileList(instance, fileListProvider.get());
        // Uses the second ServiceNowManager provider, resolved separately from
        // serviceNowManagerProvider.
        UploadViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
        // Returned only after all eight injections, so a caller of get() never receives a partly
        // filled instance.
        return instance;
    }
}
