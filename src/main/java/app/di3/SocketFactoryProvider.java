/*
 * Dagger factory for a javax.net.SocketFactory: get() resolves a TunnelSocketFactory and passes it
 * to AppModule.provideSocketFactory, applying Dagger's null check. Whoever injects SocketFactory
 * receives whatever that module method derives from the tunnel factory.
 */
package app.di3;

import app.browser.TunnelSocketFactory;
import javax.net.SocketFactory;

public final class SocketFactoryProvider implements dagger.internal.Factory<SocketFactory> {
  private final AppModule module;

  /**
   * Provider of the TunnelSocketFactory that provideSocketFactory receives as host.
   */
  private final javax.inject.Provider<TunnelSocketFactory> hostProvider;

  public SocketFactoryProvider(AppModule module,
      javax.inject.Provider<TunnelSocketFactory> hostProvider) {
    this.module = module;
    this.hostProvider = hostProvider;
  }

  public static SocketFactoryProvider create(AppModule module,
      javax.inject.Provider<TunnelSocketFactory> hostProvider) {
    return new SocketFactoryProvider(module, hostProvider);
  }

  public static SocketFactory provideSocketFactory(AppModule instance,
      TunnelSocketFactory host) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSocketFactory(host));
  }

  @Override
  public SocketFactory get() {
    return provideSocketFactory(module, hostProvider.get());
  }
}
