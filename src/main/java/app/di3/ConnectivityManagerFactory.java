/*
 * Obtains Android's ConnectivityManager through the module's provideConnectivityManager, passing a
 * Context taken from contextProvider on each get(); a null result becomes a NullPointerException
 * in proxyConnectivityManager.
 */
package app.di3;

import android.content.Context;
import android.net.ConnectivityManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  /**
   * Whatever Context this provider yields is handed straight to the module; this factory does not
   * choose between application and activity contexts.
   */
  private final Provider<Context> contextProvider;

  public ConnectivityManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return proxyConnectivityManager(module, contextProvider.get());
  }

  public static ConnectivityManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager proxyConnectivityManager(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideConnectivityManager(context));
  }
}
