/*
 * Creates a new WebViewModel on every get() call. It first calls a constructor that takes eighteen
 * dependencies, then fills the eight upload fields declared on UploadViewModel through the static
 * helpers of UploadViewModelInjector. Each field for those two steps is a separate provider, so
 * the constructor and the injected fields can receive different instances of the same type.
 * Because the fields are assigned only after the constructor returns, any code in the WebViewModel
 * constructor sees them still unset by this factory.
 */
package app.attachment;

import android.app.Application;

import app.actions.ButtonEventResolver;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.cache.TitleReducer;
import app.core2.ServiceNowManager;
import app.document.AttachmentOptionsManager;
import app.request.WriteBackBodyBuilder;
import app.res.OfflineModeManager;
import app.screen.refresh.Preferences;
import app.storage.FileVault2;
import app.misalio.MisaLioDocumentLoader;
import app.upload3.AttachmentFeatureGate;

import javax.inject.Provider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import download.AttachmentDownloader;

import dagger.internal.Factory;

import java.io.File;

import refresh2.RefreshContract;

/**
 * The factory produces WebViewModel, which the injector helpers accept as an UploadViewModel, so
 * it must be a subclass of it.
 */
public final class UploadViewModelProvider implements Factory<WebViewModel> {
	private final Provider<Application> application;

	private final Provider<DocumentRepository> documentRepository;

	/**
	 * Two ServiceNowManager providers exist: this one feeds the constructor, while sessionHolder
	 * fills the sessionManager field.
	 */
	private final Provider<ServiceNowManager> sessionManager;

	/**
	 * Likewise, this OfflineModeManager goes to the constructor, while connectivityMonitor fills
	 * the networkMonitor field.
	 */
	private final Provider<OfflineModeManager> networkMonitor;

	private final Provider<LinkManager> fileUtils;

	/**
	 * analytics, appProperties and configStore are passed on as providers rather than values, so
	 * WebViewModel decides when, or whether, to resolve them.
	 */
	private final Provider<AppseeAnalytics> analytics;

	private final Provider<ServerPropertiesPreferences> appProperties;

	private final Provider<ChartReportRepository> uploadRequestFactory;

	private final Provider<FavoritesManager> uploadTaskFactory;

	private final Provider<WriteBackBodyBuilder> storage;

	private final Provider<EmptyStateCache> configStore;

	private final Provider<MisaLioDocumentLoader> fileSystemHelper;

	private final Provider<RefreshContract> cacheStore;

	private final Provider<Preferences> logger;

	private final Provider<AttachmentFeatureGate> urlBuilder;

	private final Provider<ButtonEventResolver> tokenStore;

	private final Provider<TitleReducer> preferences;

	private final Provider<PendingResultStore> fileHelper;

	/**
	 * The eight providers from here on feed only the post-construction field injection in get().
	 */
	private final Provider<AttachmentDownloader> downloader;

	private final Provider<File> cacheDir;

	private final Provider<AttachmentOptionsManager> userSession;

	private final Provider<FileVault2> attachmentRepository;

	private final Provider<AttachmentUploader> uploadManager;

	private final Provider<OfflineModeManager> connectivityMonitor;

	private final Provider<FieldType> uploadFileList;

	private final Provider<ServiceNowManager> sessionHolder;

	/**
	 * Only stores the twenty-six providers; nothing is resolved until get() runs.
	 */
	public UploadViewModelProvider(Provider<Application> application,
			           Provider<DocumentRepository> documentRepository,
			           Provider<ServiceNowManager> sessionManager,
			           Provider<OfflineModeManager> networkMonitor,
			           Provider<LinkManager> fileUtils,
			           Provider<AppseeAnalytics> analytics,
						   Provider<ServerPropertiesPreferences> appProperties,
						   Provider<ChartReportRepository> uploadRequestFactory,
						   Provider<FavoritesManager> uploadTaskFactory,
						   Provider<WriteBackBodyBuilder> storage,
						   Provider<EmptyStateCache> configStore,
						   Provider<MisaLioDocumentLoader> fileSystemHelper,
						   Provider<RefreshContract> cacheStore,
						   Provider<Preferences> logger,
						   Provider<AttachmentFeatureGate> urlBuilder,
						   Provider<ButtonEventResolver> tokenStore,
						   Provider<TitleReducer> preferences,
						   Provider<PendingResultStore> fileHelper,
						   Provider<AttachmentDownloader> downloader,
						   Provider<File> cacheDir,
						   Provider<AttachmentOptionsManager> userSession,
						   Provider<FileVault2> attachmentRepository,
						   Provider<AttachmentUploader> uploadManager,
						   Provider<OfflineModeManager> connectivityMonitor,
						   Provider<FieldType> uploadFileList,
						   Provider<ServiceNowManager> sessionHolder) {
		this.application = application;
		this.documentRepository = documentRepository;
		this.sessionManager = sessionManager;
		this.networkMonitor = networkMonitor;
		this.fileUtils = fileUtils;
		this.analytics = analytics;
		this.appProperties = appProperties;
		this.uploadRequestFactory = uploadRequestFactory;
		this.uploadTaskFactory = uploadTaskFactory;
		this.storage = storage;
		this.configStore = configStore;
		this.fileSystemHelper = fileSystemHelper;
		this.cacheStore = cacheStore;
		this.logger = logger;
		this.urlBuilder = urlBuilder;
		this.tokenStore = tokenStore;
		this.preferences = preferences;
		this.fileHelper = fileHelper;
		this.downloader = downloader;
		this.cacheDir = cacheDir;
		this.userSession = userSession;
		this.attachmentRepository = attachmentRepository;
		this.uploadManager = uploadManager;
		this.connectivityMonitor = connectivityMonitor;
		this.uploadFileList = uploadFileList;
		this.sessionHolder = sessionHolder;
	}

	/**
	 * The arguments must follow the constructor's order exactly; two type pairs are repeated, so
	 * swapping sessionManager with sessionHolder, or networkMonitor with connectivityMonitor,
	 * would still compile.
	 */
	public static UploadViewModelProvider create(
			Provider<Application> application,
			Provider<DocumentRepository> documentRepository,
			Provider<ServiceNowManager> sessionManager, Provider<OfflineModeManager> networkMonitor,
			Provider<LinkManager> fileUtils, Provider<AppseeAnalytics> analytics,
			Provider<ServerPropertiesPreferences> appProperties,
			Provider<ChartReportRepository> uploadRequestFactory,
			Provider<FavoritesManager> uploadTaskFactory,
			Provider<WriteBackBodyBuilder> storage,
			Provider<EmptyStateCache> configStore,
			Provider<MisaLioDocumentLoader> fileSystemHelper,
			Provider<RefreshContract> cacheStore,
			Provider<Preferences> logger,
			Provider<AttachmentFeatureGate> urlBuilder,
			Provider<ButtonEventResolver> tokenStore,
			Provider<TitleReducer> preferences,
			Provider<PendingResultStore> fileHelper,
			Provider<AttachmentDownloader> downloader,
			Provider<File> cacheDir,
			Provider<AttachmentOptionsManager> userSession,
			Provider<FileVault2> attachmentRepository,
			Provider<AttachmentUploader> uploadManager,
			Provider<OfflineModeManager> connectivityMonitor,
			Provider<FieldType> uploadFileList,
			Provider<ServiceNowManager> sessionHolder) {
		return new UploadViewModelProvider(application, documentRepository, sessionManager,
				networkMonitor, fileUtils, analytics, appProperties, uploadRequestFactory, uploadTaskFactory, storage, configStore, fileSystemHelper, cacheStore, logger, urlBuilder, tokenStore, preferences, fileHelper, downloader, cacheDir, userSession, attachmentRepository, uploadManager, connectivityMonitor, uploadFileList, sessionHolder);
	}

	/**
	 * Takes fifteen resolved values and three providers, and builds the view model without any
	 * field injection.
	 */
	public static WebViewModel newUploadViewModel(
			Application application,
			             DocumentRepository documentRepository,
						 ServiceNowManager sessionManager,
						 OfflineModeManager networkMonitor,
						 LinkManager fileUtils,
			             Provider<AppseeAnalytics> analytics,
			             Provider<ServerPropertiesPreferences> appProperties,
									 ChartReportRepository uploadRequestFactory,
									 FavoritesManager uploadTaskFactory,
									 WriteBackBodyBuilder storage,
									 Provider<EmptyStateCache> configStore,
									 MisaLioDocumentLoader fileSystemHelper,
									 RefreshContract cacheStore,
									 Preferences logger,
									 AttachmentFeatureGate urlBuilder,
									 ButtonEventResolver tokenStore,
									 TitleReducer preferences,
									 PendingResultStore fileHelper) {
		return new WebViewModel(application, documentRepository, sessionManager, networkMonitor, fileUtils, analytics, appProperties, uploadRequestFactory, uploadTaskFactory, storage, configStore, fileSystemHelper, cacheStore, logger, urlBuilder, tokenStore, preferences, fileHelper);
	}

	@Override
	public WebViewModel get() {
		WebViewModel instance = newUploadViewModel(application.get(), documentRepository.get(), sessionManager.get(), networkMonitor.get(), fileUtils.get(), analytics, appProperties, uploadRequestFactory.get(), uploadTaskFactory.get(), storage.get(), configStore, fileSystemHelper.get(), cacheStore.get(), logger.get(), urlBuilder.get(), tokenStore.get(), preferences.get(), fileHelper.get());
		// This order differs from UploadViewModelInjector.injectMembers: the network monitor is
		// set late here and the session manager last, which matters only if a helper ever starts
		// reading other fields.
		UploadViewModelInjector.injectDownloader(instance, downloader.get());
		UploadViewModelInjector.injectFile(instance, cacheDir.get());
		UploadViewModelInjector.injectUserSession(instance, userSession.get());
		UploadViewModelInjector.injectAttachmentRepository(instance, attachmentRepository.get());
		UploadViewModelInjector.injectUploadManager(instance, uploadManager.get());
		UploadViewModelInjector.injectNetworkMonitor(instance, connectivityMonitor.get());
		UploadViewModelInjector.injectFileList(instance, uploadFileList.get());
		UploadViewModelInjector.injectSessionManager(instance, sessionHolder.get());
		// At this point all eight upload fields are set, but registerUploadCallback has not been
		// called, so upload events are not received yet.
		return instance;
	}
}
