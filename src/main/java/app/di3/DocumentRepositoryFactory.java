/*
 * Dagger factory for RemoteLogoutLogger. get() reads a ForcedLogoutLogger from its provider and
 * passes it through the static provideDocumentRepository to
 * AppModule.provideDocumentRepositoryInstance.
 */
package app.di3;

import app.logging.RemoteLogoutLogger;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import analytics.ForcedLogoutLogger;

/**
 * Factory that supplies the RemoteLogoutLogger from the module, given the ForcedLogoutLogger.
 */
public final class DocumentRepositoryFactory implements Factory<RemoteLogoutLogger>  {
  private final AppModule module;

  private final Provider<ForcedLogoutLogger> loaderProvider;

  public DocumentRepositoryFactory(AppModule module,
      Provider<ForcedLogoutLogger> loaderProvider) {
    this.module = module;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public RemoteLogoutLogger get() {
    return provideDocumentRepository(module, loaderProvider.get());
  }

  public static DocumentRepositoryFactory create(AppModule module,
      Provider<ForcedLogoutLogger> loaderProvider) {
    return new DocumentRepositoryFactory(module, loaderProvider);
  }

  public static RemoteLogoutLogger provideDocumentRepository(AppModule module,
      ForcedLogoutLogger loader) {
    // The module returns the logger it is given, so this null check fails only when the provider
    // itself supplied null.
    return Preconditions.checkNotNullFromProvides(module.provideDocumentRepositoryInstance(loader));
  }
}
