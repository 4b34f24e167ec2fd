/*
 * Assigns the eight injected collaborators of UploadViewModel after the object has been built.
 * injectMembers resolves each provider once and hands the value to a static helper. The static
 * helpers are also called alone by other factories to fill the same fields on subclasses. None of
 * the helpers checks for null, so a provider returning null leaves that field null.
 */
package app.attachment;

import app.core2.ServiceNowManager;
import app.document.AttachmentOptionsManager;
import app.res.OfflineModeManager;
import app.storage.FileVault2;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;

import download.AttachmentDownloader;

import dagger.MembersInjector;

import java.io.File;

/**
 * Targets the base view model type, so the helpers accept any subclass instance.
 */
public final class UploadViewModelInjector implements MembersInjector<UploadViewModel> {
	private final javax.inject.Provider<OfflineModeManager> networkMonitorProvider;
	private final javax.inject.Provider<AttachmentDownloader> downloaderProvider;
	private final javax.inject.Provider<AttachmentUploader> uploadManagerProvider;
	private final javax.inject.Provider<File> fileProvider;
	private final javax.inject.Provider<AttachmentOptionsManager> userSessionProvider;
	private final javax.inject.Provider<FileVault2> attachmentRepositoryProvider;
	private final javax.inject.Provider<FieldType> fileListProvider;
	private final javax.inject.Provider<ServiceNowManager> sessionManagerProvider;

	/**
	 * Only stores providers; injectMembers does the resolving.
	 */
	public UploadViewModelInjector(javax.inject.Provider<OfflineModeManager> networkMonitorProvider, javax.inject.Provider<AttachmentDownloader> downloaderProvider, javax.inject.Provider<AttachmentUploader> uploadManagerProvider, javax.inject.Provider<File> fileProvider, javax.inject.Provider<AttachmentOptionsManager> userSessionProvider, javax.inject.Provider<FileVault2> attachmentRepositoryProvider, javax.inject.Provider<FieldType> fileListProvider, javax.inject.Provider<ServiceNowManager> sessionManagerProvider) {
		this.networkMonitorProvider = networkMonitorProvider;
		this.downloaderProvider = downloaderProvider;
		this.uploadManagerProvider = uploadManagerProvider;
		this.fileProvider = fileProvider;
		this.userSessionProvider = userSessionProvider;
		this.attachmentRepositoryProvider = attachmentRepositoryProvider;
		this.fileListProvider = fileListProvider;
		this.sessionManagerProvider = sessionManagerProvider;
	}

	public static MembersInjector<UploadViewModel> create(javax.inject.Provider<OfflineModeManager> networkMonitorProvider, javax.inject.Provider<AttachmentDownloader> downloaderProvider, javax.inject.Provider<AttachmentUploader> uploadManagerProvider, javax.inject.Provider<File> fileProvider, javax.inject.Provider<AttachmentOptionsManager> userSessionProvider, javax.inject.Provider<FileVault2> attachmentRepositoryProvider, javax.inject.Provider<FieldType> fileListProvider, javax.inject.Provider<ServiceNowManager> sessionManagerProvider) {
		return new UploadViewModelInjector(networkMonitorProvider, downloaderProvider, uploadManagerProvider, fileProvider, userSessionProvider, attachmentRepositoryProvider, fileListProvider, sessionManagerProvider);
	}

	@Override
	public void injectMembers(UploadViewModel instance) {
		// Fields are set in constructor-parameter order; sessionManager is the last one set, so
		// calls such as registerUploadCallback only work after injection has finished.
		injectNetworkMonitor(instance, networkMonitorProvider.get());
		injectDownloader(instance, downloaderProvider.get());
		injectUploadManager(instance, uploadManagerProvider.get());
		injectFile(instance, fileProvider.get());
		injectUserSession(instance, userSessionProvider.get());
		injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
		injectFileList(instance, fileListProvider.get());
		injectSessionManager(instance, sessionManagerProvider.get());
	}

	public static void injectNetworkMonitor(UploadViewModel instance, OfflineModeManager networkMonitor) {
		instance.networkMonitor = networkMonitor;
	}

	public static void injectDownloader(UploadViewModel instance, AttachmentDownloader downloader) {
		instance.downloader = downloader;
	}

	public static void injectUploadManager(UploadViewModel instance, AttachmentUploader uploadManager) {
		instance.uploadManager = uploadManager;
	}

	/**
	 * The File set here is the directory that downloads and saved streams are written into.
	 */
	public static void injectFile(UploadViewModel instance, File file) {
		instance.file = file;
	}

	public static void injectUserSession(UploadViewModel instance, AttachmentOptionsManager userSession) {
		instance.userSession = userSession;
	}

	public static void injectAttachmentRepository(UploadViewModel instance, FileVault2 attachmentRepository) {
		instance.attachmentRepository = attachmentRepository;
	}

	/**
	 * The FieldType object becomes uploadFileList, the shared upload state that most view model
	 * methods read and write.
	 */
	public static void injectFileList(UploadViewModel instance, FieldType fileList) {
		instance.uploadFileList = fileList;
	}

	/**
	 * Fills sessionManager, which registers and removes the upload callback and supplies the
	 * environment id for offline imports.
	 */
	public static void injectSessionManager(UploadViewModel instance, ServiceNowManager sessionManager) {
		instance.sessionManager = sessionManager;
	}
}
