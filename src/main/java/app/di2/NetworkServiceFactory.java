/*
 * Dagger factory whose get() resolves the Context and the ClipboardHelper. It hands the module the
 * ServerPropertiesPreferences provider itself, unresolved, so the module decides when, or whether,
 * to read the properties.
 */
package app.di2;

import android.content.Context;
import app.core2.SecureWindowObserver;
import app.upload2.ClipboardHelper;
import javax.inject.Provider;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a SecureWindowObserver through the module's SecureWindowObserver using properties,
 * context and a ClipboardHelper.
 */
public final class NetworkServiceFactory implements Factory<SecureWindowObserver> {
  private final AppModule component;

  /**
   * Kept as a Provider and passed on without calling get(), so the module reads the properties
   * only when it chooses to.
   */
  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ClipboardHelper that the module receives as its third argument.
   */
  private final Provider<ClipboardHelper> executorProvider;

  public NetworkServiceFactory(AppModule component,
      Provider<ServerPropertiesPreferences> propertiesProvider, Provider<Context> contextProvider,
      Provider<ClipboardHelper> executorProvider) {
    this.component = component;
    this.propertiesProvider = propertiesProvider;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public SecureWindowObserver get() {
    // Only the context and helper providers are resolved here; propertiesProvider goes on as is.
    return provideNetworkService(component, propertiesProvider, contextProvider.get(), executorProvider.get());
  }

  public static NetworkServiceFactory create(AppModule component,
      Provider<ServerPropertiesPreferences> propertiesProvider, Provider<Context> contextProvider,
      Provider<ClipboardHelper> executorProvider) {
    return new NetworkServiceFactory(component, propertiesProvider, contextProvider, executorProvider);
  }

  public static SecureWindowObserver provideNetworkService(AppModule component,
      Provider<ServerPropertiesPreferences> propertiesProvider, Context context,
      ClipboardHelper scheduledExecutorService) {
    // If the module returns a null SecureWindowObserver, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.SecureWindowObserver(propertiesProvider, context, scheduledExecutorService));
  }
}
