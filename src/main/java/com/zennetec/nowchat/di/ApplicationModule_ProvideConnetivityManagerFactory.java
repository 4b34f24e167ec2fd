/*
 * Produces the ConnectivityManager from the Application via
 * ApplicationModule.INSTANCE.provideConnetivityManager, resolving the Application provider on
 * every get() and refusing a null result.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.net.ConnectivityManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideConnetivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideConnetivityManagerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnetivityManager(applicationProvider.get());
  }

  // Wraps the provider without calling it, so nothing is resolved until get() runs.
  public static ApplicationModule_ProvideConnetivityManagerFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideConnetivityManagerFactory(applicationProvider);
  }

  public static ConnectivityManager provideConnetivityManager(Application application) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideConnetivityManager(application));
  }
}
