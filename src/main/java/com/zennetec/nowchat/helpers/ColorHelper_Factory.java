/*
 * Creates a new ColorHelper on each get call, first resolving its ColorResolver from the provider.
 */
package com.zennetec.nowchat.helpers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ColorHelper_Factory implements Factory<ColorHelper> {
  private final Provider<ColorResolver> colorResolverProvider;

  public ColorHelper_Factory(Provider<ColorResolver> colorResolverProvider) {
    this.colorResolverProvider = colorResolverProvider;
  }

  @Override
  public ColorHelper get() {
    // Each call asks the provider again. Whether ColorHelper instances share one ColorResolver
    // depends on how that provider is scoped.
    return newInstance(colorResolverProvider.get());
  }

  public static ColorHelper_Factory create(Provider<ColorResolver> colorResolverProvider) {
    return new ColorHelper_Factory(colorResolverProvider);
  }

  public static ColorHelper newInstance(ColorResolver colorResolver) {
    return new ColorHelper(colorResolver);
  }
}
