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

import R2.OfflineModeManager;

import sv.e_2;

import app.attachment.UploadViewModelInjector;

/**
 * Builds TemplateViewModel in two steps: constructor injection for 14 providers, then eight member
 * injections through UploadViewModelInjector.
 */
public final class TemplateViewModel_Factory implements e_2<TemplateViewModel> {
	private final jx.a_2<Application> applicationProvider;

	private final jx.a_2<DocumentRepository> repositoryProvider;

	private final jx.a_2<ServiceNowManager> sessionProvider;

	private final jx.a_2<OfflineModeManager> networkProvider;

	private final jx.a_2<LinkManager> preferencesProvider;

	private final jx.a_2<AppseeAnalytics> analyticsProvider;

	private final jx.a_2<ServerPropertiesPreferences> propertiesProvider;

	private final jx.a_2<ChartReportRepository> resourcesProvider;

	private final jx.a_2<EmptyStateCache> dispatcherProvider;

	private final jx.a_2<RefreshContract> clientProvider;

	private final jx.a_2<Preferences> imageLoaderProvider;

	private final jx.a_2<AttachmentFeatureGate> connectivityProvider;

	private final jx.a_2<ButtonEventResolver> cacheProvider;

	private final jx.a_2<PendingResultStore> userProvider;

	/**
	 * The eight providers from here down are used only for member injection after construction,
	 * never for the constructor.
	 */
	private final jx.a_2<AttachmentDownloader> cameraProvider;

	private final jx.a_2<File> cacheDirProvider;

	private final jx.a_2<AttachmentOptionsManager> logProvider;

	private final jx.a_2<FileVault2> navigatorProvider;

	private final jx.a_2<AttachmentUploader> schedulerProvider;

	/**
	 * This is a second OfflineModeManager provider, separate from networkProvider; the two can
	 * supply different instances.
	 */
	private final jx.a_2<OfflineModeManager> secondNetworkProvider;

	private final jx.a_2<FieldType> adapterProvider;

	/**
	 * This ServiceNowManager provider is separate from sessionProvider and is only used for member
	 * injection.
	 */
	private final jx.a_2<ServiceNowManager> settingsProvider;

	public TemplateViewModel_Factory(jx.a_2<Application> applicationProvider, jx.a_2<DocumentRepository> repositoryProvider, jx.a_2<ServiceNowManager> sessionProvider, jx.a_2<OfflineModeManager> networkProvider, jx.a_2<LinkManager> preferencesProvider, jx.a_2<AppseeAnalytics> analyticsProvider, jx.a_2<ServerPropertiesPreferences> propertiesProvider, jx.a_2<ChartReportRepository> resourcesProvider, jx.a_2<EmptyStateCache> dispatcherProvider, jx.a_2<RefreshContract> clientProvider, jx.a_2<Preferences> imageLoaderProvider, jx.a_2<AttachmentFeatureGate> connectivityProvider, jx.a_2<ButtonEventResolver> cacheProvider, jx.a_2<PendingResultStore> userProvider, jx.a_2<AttachmentDownloader> cameraProvider, jx.a_2<File> cacheDirProvider, jx.a_2<AttachmentOptionsManager> logProvider, jx.a_2<FileVault2> navigatorProvider, jx.a_2<AttachmentUploader> schedulerProvider, jx.a_2<OfflineModeManager> secondNetworkProvider, jx.a_2<FieldType> adapterProvider, jx.a_2<ServiceNowManager> settingsProvider) {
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

	public static TemplateViewModel_Factory create(jx.a_2<Application> applicationProvider, jx.a_2<DocumentRepository> repositoryProvider, jx.a_2<ServiceNowManager> sessionProvider, jx.a_2<OfflineModeManager> networkProvider, jx.a_2<LinkManager> preferencesProvider, jx.a_2<AppseeAnalytics> analyticsProvider, jx.a_2<ServerPropertiesPreferences> propertiesProvider, jx.a_2<ChartReportRepository> resourcesProvider, jx.a_2<EmptyStateCache> dispatcherProvider, jx.a_2<RefreshContract> clientProvider, jx.a_2<Preferences> imageLoaderProvider, jx.a_2<AttachmentFeatureGate> connectivityProvider, jx.a_2<ButtonEventResolver> cacheProvider, jx.a_2<PendingResultStore> userProvider, jx.a_2<AttachmentDownloader> cameraProvider, jx.a_2<File> cacheDirProvider, jx.a_2<AttachmentOptionsManager> logProvider, jx.a_2<FileVault2> navigatorProvider, jx.a_2<AttachmentUploader> schedulerProvider, jx.a_2<OfflineModeManager> secondNetworkProvider, jx.a_2<FieldType> adapterProvider, jx.a_2<ServiceNowManager> settingsProvider) {
		return new TemplateViewModel_Factory(applicationProvider, repositoryProvider, sessionProvider, networkProvider, preferencesProvider, analyticsProvider, propertiesProvider, resourcesProvider, dispatcherProvider, clientProvider, imageLoaderProvider, connectivityProvider, cacheProvider, userProvider, cameraProvider, cacheDirProvider, logProvider, navigatorProvider, schedulerProvider, secondNetworkProvider, adapterProvider, settingsProvider);
	}

	/**
	 * Constructor-only path: an instance created here skips the UploadViewModelInjector fields,
	 * which stay unset.
	 */
	public static TemplateViewModel newTemplateViewModel(Application app, DocumentRepository doumentRepository, ServiceNowManager sessionManager, OfflineModeManager networkMonitor, LinkManager offlineManager, jx.a_2<AppseeAnalytics> analyticsProvider, jx.a_2<ServerPropertiesPreferences> cacheKeyProvider, ChartReportRepository chartReportRepository, jx.a_2<EmptyStateCache> userLocaleProvider, RefreshContract refreshContract, Preferences settingsManager, AttachmentFeatureGate attachmentFeatureGate, ButtonEventResolver actionRunnerContext, PendingResultStore pendingResultStore) {
		return new TemplateViewModel(app, doumentRepository, sessionManager, networkMonitor, offlineManager, analyticsProvider, cacheKeyProvider, chartReportRepository, userLocaleProvider, refreshContract, settingsManager, attachmentFeatureGate, actionRunnerContext, pendingResultStore);
	}

	@Override
	public TemplateViewModel get() {
		// Analytics, server properties and the EmptyStateCache are passed as providers, not
		// resolved values, so the view model resolves them lazily. Every other provider is
		// resolved once here.
		TemplateViewModel instance = newTemplateViewModel(applicationProvider.get(), repositoryProvider.get(), sessionProvider.get(), networkProvider.get(), preferencesProvider.get(), analyticsProvider, propertiesProvider, resourcesProvider.get(), dispatcherProvider, clientProvider.get(), imageLoaderProvider.get(), connectivityProvider.get(), cacheProvider.get(), userProvider.get());
		// Member injection runs only after construction, so the constructor and the superclass
		// constructor cannot read these fields.
		UploadViewModelInjector.setDownloader(instance, cameraProvider.get());
		UploadViewModelInjector.setFile(instance, cacheDirProvider.get());
		UploadViewModelInjector.setUserSession(instance, logProvider.get());
		UploadViewModelInjector.setAttachmentRepository(instance, navigatorProvider.get());
		UploadViewModelInjector.setUploadManager(instance, schedulerProvider.get());
		UploadViewModelInjector.setNetworkMonitor(instance, secondNetworkProvider.get());
		UploadViewModelInjector.setFileList(instance, adapterProvider.get());
		UploadViewModelInjector.setSessionManager(instance, settingsProvider.get());
		return instance;
	}
}
