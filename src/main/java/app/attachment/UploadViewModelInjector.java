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
 * Static setters for package-visible or public fields; UploadViewModelProvider calls them right
 * after construction.
 */
public final class UploadViewModelInjector implements MembersInjector<UploadViewModel> {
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
	 * The directory set here is where downloads and saved streams are written.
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
	 * Most UploadViewModel methods dereference this field, so it must be injected before any of
	 * them is called.
	 */
	public static void injectFileList(UploadViewModel instance, FieldType fileList) {
		instance.uploadFileList = fileList;
	}

	public static void injectSessionManager(UploadViewModel instance, ServiceNowManager sessionManager) {
		instance.sessionManager = sessionManager;
	}
}
