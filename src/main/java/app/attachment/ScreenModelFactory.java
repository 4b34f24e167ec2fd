/*
 * Supplies AttachmentUploader instances as a dependency-injection factory that holds eight
 * providers and builds a new uploader on every get call. Three of the dependencies and the Context
 * are resolved when the uploader is built. The other four providers are passed through unresolved,
 * so the uploader obtains those values itself, whenever it calls get. The field names differ from
 * the types they supply, so only the type and the argument position show which dependency each one
 * carries.
 */
package app.attachment;

import android.content.Context;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;
import app.document.AttachmentOptionsManager;
import app.res.OfflineModeManager;
import app.storage.FileVault2;

import javax.inject.Provider;

import com.zennetec.mobilesky.repository.DocumentRepository;

import offline.AttachmentDownloader;

import dagger.internal.Factory;

public final class ScreenModelFactory implements Factory<AttachmentUploader> {
  /**
   * Named for a session, but it supplies the AttachmentOptionsManager; likewise settingsProvider
   * gives FileVault2, configProvider gives OfflineModeManager, reportProvider the downloader and
   * analyticsProvider the AuthFlow.
   */
  private final Provider<AttachmentOptionsManager> sessionProvider;

  private final Provider<FileVault2> settingsProvider;

  private final Provider<OfflineModeManager> configProvider;

  private final Provider<AttachmentDownloader> reportProvider;

  private final Provider<AuthFlow> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<ServiceNowManager> uploadProvider;

  public ScreenModelFactory(Provider<AttachmentOptionsManager> sessionProvider,
      Provider<FileVault2> settingsProvider, Provider<OfflineModeManager> configProvider,
      Provider<AttachmentDownloader> reportProvider, Provider<AuthFlow> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ServiceNowManager> uploadProvider) {
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.reportProvider = reportProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.uploadProvider = uploadProvider;
  }

  /**
   * Static entry point that does the same as the constructor; nothing is resolved until get runs.
   */
  public static ScreenModelFactory create(
      Provider<AttachmentOptionsManager> sessionProvider,
      Provider<FileVault2> settingsProvider, Provider<OfflineModeManager> configProvider,
      Provider<AttachmentDownloader> reportProvider, Provider<AuthFlow> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ServiceNowManager> uploadProvider) {
    return new ScreenModelFactory(sessionProvider, settingsProvider, configProvider, reportProvider, analyticsProvider, contextProvider, documentRepositoryProvider, uploadProvider);
  }

  /**
   * Builds an uploader from values that are already resolved, plus the four providers that stay
   * lazy. The argument order must match AttachmentUploader's constructor, since values are passed
   * through by position.
   */
  public static AttachmentUploader newInstance(AttachmentOptionsManager sessionManager,
      FileVault2 fileResolver, OfflineModeManager appConfig,
      Provider<AttachmentDownloader> epsilonThreeHelperProvider,
      Provider<AuthFlow> clcInstanceManagerProvider, Context context,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ServiceNowManager> fsTrackerProvider) {
    return new AttachmentUploader(sessionManager, fileResolver, appConfig, epsilonThreeHelperProvider, clcInstanceManagerProvider, context, documentRepositoryProvider, fsTrackerProvider);
  }

  /**
   * Each call resolves the session, settings, config and context providers again and returns a new
   * uploader; no instance is cached here.
   */
  @Override
  public AttachmentUploader get() {
    return newInstance(sessionProvider.get(), settingsProvider.get(), configProvider.get(), reportProvider, analyticsProvider, contextProvider.get(), documentRepositoryProvider, uploadProvider);
  }
}
