/*
 * Wires an AttachmentDownloader from seven dependencies: the offline document store, AuthFlow,
 * AttachmentSettings, FileVault2, AppComponent, a CompositeDisposable and an
 * OfflineAttachmentMigrator. get() resolves each one from its provider in that order. It forwards
 * them with the module to proxyClient, which calls provideScriptRepositoryImpl and throws
 * NullPointerException on a null result. No state is kept besides the module and the providers set
 * in the constructor.
 */
package app.di3;

import app.core2.AppComponent;
import app.core2.AuthFlow;
import app.storage.FileVault2;
import app.upload2.AttachmentSettings;
import com.zennetec.sdk.offline.db.OfflineDocumentStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import offline.AttachmentDownloader;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import offline3.OfflineAttachmentMigrator;

public final class ClientFactory3 implements Factory<AttachmentDownloader> {
  private final AppModule2 module;

  private final Provider<OfflineDocumentStore> databaseProvider;

  private final Provider<AuthFlow> apiProvider;

  private final Provider<AttachmentSettings> clockProvider;

  private final Provider<FileVault2> repositoryProvider;

  private final Provider<AppComponent> sessionProvider;

  /**
   * The CompositeDisposable comes from a provider, so whether downloaders share one container or
   * each get their own depends on how that binding is scoped.
   */
  private final Provider<CompositeDisposable> syncProvider;

  private final Provider<OfflineAttachmentMigrator> storeProvider;

  public ClientFactory3(AppModule2 module, Provider<OfflineDocumentStore> databaseProvider,
      Provider<AuthFlow> apiProvider, Provider<AttachmentSettings> clockProvider,
      Provider<FileVault2> repositoryProvider, Provider<AppComponent> sessionProvider,
      Provider<CompositeDisposable> syncProvider, Provider<OfflineAttachmentMigrator> storeProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.clockProvider = clockProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.syncProvider = syncProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AttachmentDownloader get() {
    // All seven providers are called on every get(), left to right in parameter order, before the
    // module method runs; if a provider throws, the call stops before provideScriptRepositoryImpl
    // is reached.
    return proxyClient(module, databaseProvider.get(), apiProvider.get(), clockProvider.get(), repositoryProvider.get(), sessionProvider.get(), syncProvider.get(), storeProvider.get());
  }

  public static ClientFactory3 create(AppModule2 module,
      Provider<OfflineDocumentStore> databaseProvider, Provider<AuthFlow> apiProvider,
      Provider<AttachmentSettings> clockProvider, Provider<FileVault2> repositoryProvider,
      Provider<AppComponent> sessionProvider, Provider<CompositeDisposable> syncProvider,
      Provider<OfflineAttachmentMigrator> storeProvider) {
    return new ClientFactory3(module, databaseProvider, apiProvider, clockProvider, repositoryProvider, sessionProvider, syncProvider, storeProvider);
  }

  /**
   * Every parameter has a distinct type, so the compiler checks that each argument lands in its
   * slot; adding a second parameter of an existing type would lose that check.
   */
  public static AttachmentDownloader proxyClient(AppModule2 instance,
      OfflineDocumentStore database, AuthFlow api, AttachmentSettings clock, FileVault2 repository,
      AppComponent session, CompositeDisposable sync, OfflineAttachmentMigrator store) {
    return Preconditions.checkNotNull(instance.provideScriptRepositoryImpl(database, api, clock, repository, session, sync, store));
  }
}
