/*
 * Creates InputActionAttachmentViewModel in two steps on each get() call. The constructor takes
 * the Application and the cache, and eight more dependencies are then set through
 * UploadViewModelInjector's static setters. newInstance covers only the constructor step, so a
 * view model made by newInstance alone has none of the eight setter values. Several provider field
 * names differ from the setters they feed, for example networkProvider goes to injectDownloader
 * and settingsProvider to injectAttachmentRepository.
 */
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

public final class ApplicationFactory implements dagger.internal.Factory<InputActionAttachmentViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<InputActionAttachmentCache> cacheProvider;

  private final javax.inject.Provider<AttachmentDownloader> networkProvider;

  private final javax.inject.Provider<File> fileProvider;

  private final javax.inject.Provider<AttachmentOptionsManager> sessionProvider;

  private final javax.inject.Provider<FileVault2> settingsProvider;

  private final javax.inject.Provider<AttachmentUploader> navigatorProvider;

  private final javax.inject.Provider<OfflineModeManager> featureFlagsProvider;

  private final javax.inject.Provider<FieldType> templatesProvider;

  private final javax.inject.Provider<ServiceNowManager> preferencesProvider;

  public ApplicationFactory(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<InputActionAttachmentCache> cacheProvider,
      javax.inject.Provider<AttachmentDownloader> networkProvider,
      javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<AttachmentOptionsManager> sessionProvider,
      javax.inject.Provider<FileVault2> settingsProvider,
      javax.inject.Provider<AttachmentUploader> navigatorProvider,
      javax.inject.Provider<OfflineModeManager> featureFlagsProvider,
      javax.inject.Provider<FieldType> templatesProvider,
      javax.inject.Provider<ServiceNowManager> preferencesProvider) {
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
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<InputActionAttachmentCache> cacheProvider,
      javax.inject.Provider<AttachmentDownloader> networkProvider,
      javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<AttachmentOptionsManager> sessionProvider,
      javax.inject.Provider<FileVault2> settingsProvider,
      javax.inject.Provider<AttachmentUploader> navigatorProvider,
      javax.inject.Provider<OfflineModeManager> featureFlagsProvider,
      javax.inject.Provider<FieldType> templatesProvider,
      javax.inject.Provider<ServiceNowManager> preferencesProvider) {
    // Each argument is stored unchanged, and no provider is called here.
    return new ApplicationFactory(applicationProvider, cacheProvider, networkProvider, fileProvider, sessionProvider, settingsProvider, navigatorProvider, featureFlagsProvider, templatesProvider, preferencesProvider);
  }

  public static InputActionAttachmentViewModel newInstance(Application application,
      InputActionAttachmentCache cache) {
    return new InputActionAttachmentViewModel(application, cache);
  }

  @Override
  public InputActionAttachmentViewModel get() {
    // The constructor must run first because each setter below writes into the instance it
    // creates. The instance is complete only once get() returns.
    InputActionAttachmentViewModel instance = newInstance(applicationProvider.get(), cacheProvider.get());
    // Provider-to-setter mapping: networkProvider to downloader, fileProvider to file,
    // sessionProvider to user session, settingsProvider to attachment repository,
    // navigatorProvider to upload manager, featureFlagsProvider to network monitor,
    // templatesProvider to file list, preferencesProvider to session manager.
    UploadViewModelInjector.injectDownloader(instance, networkProvider.get());
    UploadViewModelInjector.injectFile(instance, fileProvider.get());
    UploadViewModelInjector.injectUserSession(instance, sessionProvider.get());
    UploadViewModelInjector.injectAttachmentRepository(instance, settingsProvider.get());
    UploadViewModelInjector.injectUploadManager(instance, navigatorProvider.get());
    UploadViewModelInjector.injectNetworkMonitor(instance, featureFlagsProvider.get());
    UploadViewModelInjector.injectFileList(instance, templatesProvider.get());
    UploadViewModelInjector.injectSessionManager(instance, preferencesProvider.get());
    return instance;
  }
}
