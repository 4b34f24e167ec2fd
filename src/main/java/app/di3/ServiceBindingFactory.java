/*
 * Produces a PushNotificationApi by passing a Context and a Retrofit, both taken from providers on
 * each get(), to the static AppModule2.resolveLoginTarget. proxyServiceBinding throws
 * NullPointerException if the result is null.
 */
package app.di3;

import android.content.Context;
import app.mobile.PushNotificationApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Has no module field: the result comes from the static AppModule2.resolveLoginTarget, so only
 * Context and Retrofit are needed.
 */
public final class ServiceBindingFactory implements Factory<PushNotificationApi> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the Retrofit instance that is handed on as the second argument; it is not resolved
   * until get() runs.
   */
  private final Provider<Retrofit> factoryProvider;

  public ServiceBindingFactory(Provider<Context> contextProvider, Provider<Retrofit> factoryProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PushNotificationApi get() {
    return proxyServiceBinding(contextProvider.get(), factoryProvider.get());
  }

  public static ServiceBindingFactory create(Provider<Context> contextProvider,
      Provider<Retrofit> factoryProvider) {
    return new ServiceBindingFactory(contextProvider, factoryProvider);
  }

  /**
   * Static and stateless, so it can be called with ready values and no factory object.
   */
  public static PushNotificationApi proxyServiceBinding(Context context, Retrofit factory) {
    return Preconditions.checkNotNull(AppModule2.resolveLoginTarget(context, factory));
  }
}
