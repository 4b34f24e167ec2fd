/*
 * Derives a Context from the Application: get() resolves the Application provider and passes the
 * result to ApplicationModule.INSTANCE.provideApplicationContext, rejecting null.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  // Queried on every get(), so this factory holds no reference to the Application between calls.
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideApplicationContextFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationContextFactory(applicationProvider);
  }

  public static Context provideApplicationContext(Application application) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
    // rather than letting null reach a dependent.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideApplicationContext(application));
  }
}
