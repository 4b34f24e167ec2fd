/*
 * Obtains the LocalBroadcastManager for the Application via
 * ApplicationModule.INSTANCE.provideLocalBroadcastManager, resolving the Application from its
 * provider inside get().
 */
package com.zennetec.nowchat.di;

import android.app.Application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  // Resolved on each get(), so the factory keeps no Application reference of its own.
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideLocalBroadcastManagerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return provideLocalBroadcastManager(applicationProvider.get());
  }

  // Only wraps the provider without calling it, so building the factory does not touch the
  // Application.
  public static ApplicationModule_ProvideLocalBroadcastManagerFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideLocalBroadcastManagerFactory(applicationProvider);
  }

  public static LocalBroadcastManager provideLocalBroadcastManager(Application application) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideLocalBroadcastManager(application));
  }
}
