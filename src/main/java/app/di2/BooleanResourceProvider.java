/*
 * Yields the Boolean from AppModule.isLargeScreen for the current Resources. get() fetches
 * Resources on each call, and the static method's primitive result is autoboxed when get() returns
 * it.
 */
package app.di2;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BooleanResourceProvider implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public BooleanResourceProvider(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static BooleanResourceProvider create(AppModule module,
      Provider<Resources> resourcesProvider) {
    return new BooleanResourceProvider(module, resourcesProvider);
  }

  public static boolean isLargeScreen(AppModule instance, Resources resources) {
    // No null check is needed because a primitive boolean cannot be null.
    return instance.isLargeScreen(resources);
  }

  @Override
  public Boolean get() {
    return isLargeScreen(module, resourcesProvider.get());
  }
}
