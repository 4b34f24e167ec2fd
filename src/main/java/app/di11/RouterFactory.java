/*
 * Creates the UpdateMessageChannel from a DefaultRefreshMessageProvider, the type
 * ApplicationServiceFactory builds, via RefreshModule.provideClientRefreshEventManager. The
 * channel type is the shared input of ClientFactory, NetworkFactory, SearchFactory, AuthFactory
 * and ConfigFactory, so this factory sits between the application-level provider and every channel
 * view. A null result throws.
 */
package app.di11;

import app.update.UpdateMessageChannel;
import app.refreshmessages.DefaultRefreshMessageProvider;

public final class RouterFactory implements dagger.internal.Factory<UpdateMessageChannel> {
  private final javax.inject.Provider<DefaultRefreshMessageProvider> provider;

  public RouterFactory(javax.inject.Provider<DefaultRefreshMessageProvider> provider) {
    this.provider = provider;
  }

  @Override public UpdateMessageChannel get() {
    return provideRouter(provider.get());
  }

  public static RouterFactory create(javax.inject.Provider<DefaultRefreshMessageProvider> provider) {
    return new RouterFactory(provider);
  }

  public static UpdateMessageChannel provideRouter(DefaultRefreshMessageProvider defaultRefreshEventProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideClientRefreshEventManager(defaultRefreshEventProvider));
  }
}
