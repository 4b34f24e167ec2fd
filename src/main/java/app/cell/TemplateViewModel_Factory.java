/*
 * Builds a TemplateViewModel for Dagger from twenty-two providers. get() resolves the fourteen
 * constructor dependencies, passing three of them (analytics, server properties and the
 * empty-state cache) as providers rather than values. It then fills eight more members through the
 * static methods of UploadViewModelInjector before returning the instance. newTemplateViewModel
 * lets a caller build the view model from explicit values, with no member injection.
 */
package app.cell;

import android.app.Application;

import app.actions.ButtonEventResolver;
import app.attachment.AttachmentUploader;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.core2.ServiceNowManager;
import app.document.AttachmentOptionsManager;
import app.screen.refresh.Preferences;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import download.AttachmentDownloader;

import java.io.File;

import refresh2.RefreshContract;

import app.res.OfflineModeManager;

import dagger.internal.Factory;

import app.attachment.UploadViewModelInjector;

public final class TemplateViewModel_Factory implements Factory<TemplateViewModel> {
	private final javax.inject.Provider<Application> applicationProvider;

	private final javax.inject.Provider<DocumentRepository> repositoryProvider;

	private final javax.inject.Provider<ServiceNowManager> sessionProvider;

	/**
	 * Shares its type with secondNetworkProvider. This one feeds the constructor and the other
	 * feeds injectNetworkMonitor.
	 */
	private final javax.inject.Provider<OfflineModeManager> networkProvider;

	private final javax.inject.Provider<LinkManager> preferencesProvider;

	private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;

	private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;

	private final javax.inject.Provider<ChartReportRepository> resourcesProvider;

	/**
	 * Passed to the constructor unopened, as the EmptyStateCache provider.
	 */
	private final javax.inject.Provider<EmptyStateCache> dispatcherProvider;

	private final javax.inject.Provider<RefreshContract> clientProvider;

	private final javax.inject.Provider<Preferences> imageLoaderProvider;

	private final javax.inject.Provider<AttachmentFeatureGate> connectivityProvider;

	private final javax.inject.Provider<ButtonEventResolver> cacheProvider;

	private final javax.inject.Provider<PendingResultStore> userProvider;

	/**
	 * The eight fields from here to the end serve only the member-injection step in get().
	 */
	private final javax.inject.Provider<AttachmentDownloader> cameraProvider;

	private final javax.inject.Provider<File> cacheDirProvider;

	private final javax.inject.Provider<AttachmentOptionsManager> logProvider;

	private final javax.inject.Provider<FileVault2> navigatorProvider;

	private final javax.inject.Provider<AttachmentUploader> schedulerProvider;

	private final javax.inject.Provider<OfflineModeManager> secondNetworkProvider;

	private final javax.inject.Provider<FieldType> adapterProvider;

	/**
	 * Shares its type with sessionProvider. sessionProvider feeds the constructor and this one
	 * feeds injectSessionManager.
	 */
	private final javax.inject.Provider<ServiceNowManager> settingsProvider;

	/**
	 * Stores providers without calling get(). The argument order must match create and get
	 * exactly, because two pairs share a type (the OfflineModeManager pair and the session manager
	 * pair), so a swap would still compile.
	 */
	public TemplateViewModel_Factory(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<DocumentRepository> repositoryProvider, javax.inject.Provider<ServiceNowManager> sessionProvider, javax.inject.Provider<OfflineModeManager> networkProvider, javax.inject.Provider<LinkManager> preferencesProvider, javax.inject.Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider, javax.inject.Provider<ChartReportRepository> resourcesProvider, javax.inject.Provider<EmptyStateCache> dispatcherProvider, javax.inject.Provider<RefreshContract> clientProvider, javax.inject.Provider<Preferences> imageLoaderProvider, javax.inject.Provider<AttachmentFeatureGate> connectivityProvider, javax.inject.Provider<ButtonEventResolver> cacheProvider, javax.inject.Provider<PendingResultStore> userProvider, javax.inject.Provider<AttachmentDownloader> cameraProvider, javax.inject.Provider<File> cacheDirProvider, javax.inject.Provider<AttachmentOptionsManager> logProvider, javax.inject.Provider<FileVault2> navigatorProvider, javax.inject.Provider<AttachmentUploader> schedulerProvider, javax.inject.Provider<OfflineModeManager> secondNetworkProvider, javax.inject.Provider<FieldType> adapterProvider, javax.inject.Provider<ServiceNowManager> settingsProvider) {
		this.applicationProvider = applicationProvider;
		this.repositoryProvider = repositoryProvider;
		this.sessionProvider = sessionProvider;
		this.networkProvider = networkProvider;
		this.preferencesProvider = preferencesProvider;
		this.analyticsProvider = analyticsProvider;
		this.propertiesProvider = propertiesProvider;
		this.resourcesProvider = resourcesProvider;
		this.dispatcherProvider = dispatcherProvider;
		this.clientProvider = clientProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.connectivityProvider = connectivityProvider;
		this.cacheProvider = cacheProvider;
		this.userProvider = userProvider;
		this.cameraProvider = cameraProvider;
		this.cacheDirProvider = cacheDirProvider;
		this.logProvider = logProvider;
		this.navigatorProvider = navigatorProvider;
		this.schedulerProvider = schedulerProvider;
		this.secondNetworkProvider = secondNetworkProvider;
		this.adapterProvider = adapterProvider;
		this.settingsProvider = settingsProvider;
	}

	/**
	 * Static entry point that only forwards to the constructor in the same order.
	 */
	public static TemplateViewModel_Factory create(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<DocumentRepository> repositoryProvider, javax.inject.Provider<ServiceNowManager> sessionProvider, javax.inject.Provider<OfflineModeManager> networkProvider, javax.inject.Provider<LinkManager> preferencesProvider, javax.inject.Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider, javax.inject.Provider<ChartReportRepository> resourcesProvider, javax.inject.Provider<EmptyStateCache> dispatcherProvider, javax.inject.Provider<RefreshContract> clientProvider, javax.inject.Provider<Preferences> imageLoaderProvider, javax.inject.Provider<AttachmentFeatureGate> connectivityProvider, javax.inject.Provider<ButtonEventResolver> cacheProvider, javax.inject.Provider<PendingResultStore> userProvider, javax.inject.Provider<AttachmentDownloader> cameraProvider, javax.inject.Provider<File> cacheDirProvider, javax.inject.Provider<AttachmentOptionsManager> logProvider, javax.inject.Provider<FileVault2> navigatorProvider, javax.inject.Provider<AttachmentUploader> schedulerProvider, javax.inject.Provider<OfflineModeManager> secondNetworkProvider, javax.inject.Provider<FieldType> adapterProvider, javax.inject.Provider<ServiceNowManager> settingsProvider) {
		return new TemplateViewModel_Factory(applicationProvider, repositoryProvider, sessionProvider, networkProvider, preferencesProvider, analyticsProvider, propertiesProvider, resourcesProvider, dispatcherProvider, clientProvider, imageLoaderProvider, connectivityProvider, cacheProvider, userProvider, cameraProvider, cacheDirProvider, logProvider, navigatorProvider, schedulerProvider, secondNetworkProvider, adapterProvider, settingsProvider);
	}

	/**
	 * Builds the view model from values supplied directly. None of the UploadViewModelInjector
	 * members are set on an instance created this way.
	 */
	public static TemplateViewModel newTemplateViewModel(Application app, DocumentRepository doumentRepository, ServiceNowManager sessionManager, OfflineModeManager networkMonitor, LinkManager offlineManager, javax.inject.Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<ServerPropertiesPreferences> cacheKeyProvider, ChartReportRepository chartReportRepository, javax.inject.Provider<EmptyStateCache> userLocaleProvider, RefreshContract refreshContract, Preferences settingsManager, AttachmentFeatureGate attachmentFeatureGate, ButtonEventResolver actionRunnerContext, PendingResultStore pendingResultStore) {
		return new TemplateViewModel(app, doumentRepository, sessionManager, networkMonitor, offlineManager, analyticsProvider, cacheKeyProvider, chartReportRepository, userLocaleProvider, refreshContract, settingsManager, attachmentFeatureGate, actionRunnerContext, pendingResultStore);
	}

	@Override
	public TemplateViewModel get() {
		// Every get() asks each provider again, so each view model receives whatever instances the
		// bindings yield at that moment. The analytics, properties and dispatcher providers are
		// passed unopened, in the order the constructor expects.
		TemplateViewModel instance = newTemplateViewModel(applicationProvider.get(), repositoryProvider.get(), sessionProvider.get(), networkProvider.get(), preferencesProvider.get(), analyticsProvider, propertiesProvider, resourcesProvider.get(), dispatcherProvider, clientProvider.get(), imageLoaderProvider.get(), connectivityProvider.get(), cacheProvider.get(), userProvider.get());
		// Member injection runs after construction, so neither the constructor nor anything the
		// parent constructor calls can see these eight members.
		UploadViewModelInjector.injectDownloader(instance, cameraProvider.get());
		UploadViewModelInjector.injectFile(instance, cacheDirProvider.get());
		UploadViewModelInjector.injectUserSession(instance, logProvider.get());
		UploadViewModelInjector.injectAttachmentRepository(instance, navigatorProvider.get());
		UploadViewModelInjector.injectUploadManager(instance, schedulerProvider.get());
		// Uses a separate provider of the same type as the constructor's network argument, so the
		// two may be different objects.
		UploadViewModelInjector.injectNetworkMonitor(instance, secondNetworkProvider.get());
		UploadViewModelInjector.injectFileList(instance, adapterProvider.get());
		// Uses the second session manager provider, which is separate from the one passed to the
		// constructor.
		UploadViewModelInjector.injectSessionManager(instance, settingsProvider.get());
		// Only returned once all eight members have been injected.
		return instance;
	}
}
