/*
 * Provides a ServerVersion by passing the module and an AppComponent to the module's
 * provideServerVersion through proxyAuth; the AppComponent comes from sessionProvider on each
 * get().
 */
package app.di3;

import app.core2.AppComponent;
import app.core2.ServerVersion;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthFactory implements Factory<ServerVersion> {
  private final AppModule2 module;

  /**
   * Queried on every get() rather than once in the constructor, so the AppComponent is resolved
   * only when a ServerVersion is requested.
   */
  private final Provider<AppComponent> sessionProvider;

  public AuthFactory(AppModule2 module, Provider<AppComponent> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ServerVersion get() {
    return proxyAuth(module, sessionProvider.get());
  }

  public static AuthFactory create(AppModule2 module,
      Provider<AppComponent> sessionProvider) {
    return new AuthFactory(module, sessionProvider);
  }

  /**
   * Rejects a null from provideServerVersion so callers never receive one.
   */
  public static ServerVersion proxyAuth(AppModule2 instance, AppComponent session) {
    return Preconditions.checkNotNull(instance.provideServerVersion(session));
  }
}
