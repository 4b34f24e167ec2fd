/*
 * Provides the Picasso image Cache obtained from the Application by
 * ApplicationModule.INSTANCE.providePicassoCache, with the Application resolved from its provider
 * on each get().
 */
package com.zennetec.nowchat.di;

import android.app.Application;

import com.squareup.picasso.Cache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidePicassoCacheFactory implements Factory<Cache> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidePicassoCacheFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // No memoisation happens here, so whether repeated get() calls share one Cache is decided by
    // the module method or by any scoping wrapped around this factory.
    return providePicassoCache(applicationProvider.get());
  }

  public static ApplicationModule_ProvidePicassoCacheFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidePicassoCacheFactory(applicationProvider);
  }

  public static Cache providePicassoCache(Application application) {
    // checkNotNullFromProvides rejects a null cache with an exception.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providePicassoCache(application));
  }
}
