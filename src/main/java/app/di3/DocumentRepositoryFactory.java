package app.di3;

import app.logging.RemoteLogoutLogger;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import scanner.QrScannerViewModel;

/**
 * Factory that supplies the RemoteLogoutLogger from the module, given the QrScannerViewModel.
 */
public final class DocumentRepositoryFactory implements Factory<RemoteLogoutLogger>  {
  private final AppModule module;

  private final Provider<QrScannerViewModel> loaderProvider;

  public DocumentRepositoryFactory(AppModule module,
      Provider<QrScannerViewModel> loaderProvider) {
    this.module = module;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public RemoteLogoutLogger get() {
    return provideDocumentRepository(module, loaderProvider.get());
  }

  public static DocumentRepositoryFactory create(AppModule module,
      Provider<QrScannerViewModel> loaderProvider) {
    return new DocumentRepositoryFactory(module, loaderProvider);
  }

  public static RemoteLogoutLogger provideDocumentRepository(AppModule module,
      QrScannerViewModel loader) {
    // The result passes through Preconditions.f before it is returned.
    return Preconditions.checkNotNullFromProvides(module.provideDocumentRepositoryInstance(loader));
  }
}
