/*
 * Supplies a ContentResolver taken from the Application through
 * ApplicationModule.INSTANCE.provideContentResolver, with the Application resolved lazily from its
 * provider.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.ContentResolver;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  // Kept as a provider rather than an Application, so the lookup happens inside get() and not when
  // the factory is built.
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideContentResolverFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(applicationProvider.get());
  }

  public static ApplicationModule_ProvideContentResolverFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideContentResolverFactory(applicationProvider);
  }

  public static ContentResolver provideContentResolver(Application application) {
    // checkNotNullFromProvides turns a null resolver into an immediate exception.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideContentResolver(application));
  }
}
