/*
 * Dagger factory that exposes an OfflineBackgroundSyncManager as a BackgroundSyncContract through
 * the module's toSessionInterface, reading the manager from its provider on each get().
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import offline2.BackgroundSyncContract;
import offline2.OfflineBackgroundSyncManager;

public final class ServiceClientFactory implements Factory<BackgroundSyncContract> {
  private final AppModule component;

  private final Provider<OfflineBackgroundSyncManager> clientProvider;

  public ServiceClientFactory(AppModule component,
      Provider<OfflineBackgroundSyncManager> clientProvider) {
    this.component = component;
    this.clientProvider = clientProvider;
  }

  @Override
  public BackgroundSyncContract get() {
    return provideServiceClient(component, clientProvider.get());
  }

  public static ServiceClientFactory create(AppModule component,
      Provider<OfflineBackgroundSyncManager> clientProvider) {
    return new ServiceClientFactory(component, clientProvider);
  }

  public static BackgroundSyncContract provideServiceClient(AppModule component,
      OfflineBackgroundSyncManager client) {
    // A null from toSessionInterface makes checkNotNullFromProvides throw, so this binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(component.toSessionInterface(client));
  }
}
