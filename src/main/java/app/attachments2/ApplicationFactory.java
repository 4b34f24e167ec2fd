package app.attachments2;

import android.app.Application;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;

import app.storage.FileVault2;

import app.document.AttachmentOptionsManager;

import app.attachment.AttachmentUploader;

import app.attachment.UploadViewModelInjector;

import download.AttachmentDownloader;

import app.res.OfflineModeManager;

import app.core2.ServiceNowManager;

import java.io.File;

/**
 * Builds an InputActionAttachmentViewModel with two constructor arguments and eight more
 * dependencies set through UploadViewModelInjector after construction.
 */
public final class ApplicationFactory implements sv.e_2<InputActionAttachmentViewModel> {
  private final jx.a_2<Application> applicationProvider;

  private final jx.a_2<InputActionAttachmentCache> cacheProvider;

  private final jx.a_2<AttachmentDownloader> networkProvider;

  private final jx.a_2<File> fileProvider;

  private final jx.a_2<AttachmentOptionsManager> sessionProvider;

  private final jx.a_2<FileVault2> settingsProvider;

  private final jx.a_2<AttachmentUploader> navigatorProvider;

  private final jx.a_2<OfflineModeManager> featureFlagsProvider;

  private final jx.a_2<FieldType> templatesProvider;

  private final jx.a_2<ServiceNowManager> preferencesProvider;

  public ApplicationFactory(
      jx.a_2<Application> applicationProvider,
      jx.a_2<InputActionAttachmentCache> cacheProvider,
      jx.a_2<AttachmentDownloader> networkProvider,
      jx.a_2<File> fileProvider,
      jx.a_2<AttachmentOptionsManager> sessionProvider,
      jx.a_2<FileVault2> settingsProvider,
      jx.a_2<AttachmentUploader> navigatorProvider,
      jx.a_2<OfflineModeManager> featureFlagsProvider,
      jx.a_2<FieldType> templatesProvider,
      jx.a_2<ServiceNowManager> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.fileProvider = fileProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.templatesProvider = templatesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ApplicationFactory create(
      jx.a_2<Application> applicationProvider,
      jx.a_2<InputActionAttachmentCache> cacheProvider,
      jx.a_2<AttachmentDownloader> networkProvider,
      jx.a_2<File> fileProvider,
      jx.a_2<AttachmentOptionsManager> sessionProvider,
      jx.a_2<FileVault2> settingsProvider,
      jx.a_2<AttachmentUploader> navigatorProvider,
      jx.a_2<OfflineModeManager> featureFlagsProvider,
      jx.a_2<FieldType> templatesProvider,
      jx.a_2<ServiceNowManager> preferencesProvider) {
    return new ApplicationFactory(applicationProvider, cacheProvider, networkProvider, fileProvider, sessionProvider, settingsProvider, navigatorProvider, featureFlagsProvider, templatesProvider, preferencesProvider);
  }

  /**
   * Only the application and cache go through the constructor; the other dependencies are not set
   * here, so an instance from this method alone lacks the downloader, uploader and the rest.
   */
  public static InputActionAttachmentViewModel newInstance(Application application,
      InputActionAttachmentCache cache) {
    return new InputActionAttachmentViewModel(application, cache);
  }

  @Override
  public InputActionAttachmentViewModel get() {
    // The constructor runs before any setter below, so nothing in the view model's constructor can
    // rely on the injected fields.
    InputActionAttachmentViewModel instance = newInstance(applicationProvider.get(), cacheProvider.get());
    // Each setter pulls a fresh value from its provider, one call per get(); the order of these
    // setters has no data dependency among them.
    UploadViewModelInjector.setDownloader(instance, networkProvider.get());
    UploadViewModelInjector.setFile(instance, fileProvider.get());
    UploadViewModelInjector.setUserSession(instance, sessionProvider.get());
    UploadViewModelInjector.setAttachmentRepository(instance, settingsProvider.get());
    UploadViewModelInjector.setUploadManager(instance, navigatorProvider.get());
    UploadViewModelInjector.setNetworkMonitor(instance, featureFlagsProvider.get());
    UploadViewModelInjector.setFileList(instance, templatesProvider.get());
    UploadViewModelInjector.setSessionManager(instance, preferencesProvider.get());
    return instance;
  }
}
