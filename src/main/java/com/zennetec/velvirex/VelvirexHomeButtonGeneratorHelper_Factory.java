/*
 * Supplies VelvirexHomeButtonGeneratorHelper through the dependency graph by holding two providers
 * and, on each get(), passing their values to newInstance, which calls the helper's constructor.
 * Nothing is cached, so whether helpers share a Context or Resources depends only on what the
 * providers return.
 */
package com.zennetec.velvirex;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds VelvirexHomeButtonGeneratorHelper from a Context and Resources, both drawn from providers
 * on each get().
 */
public final class VelvirexHomeButtonGeneratorHelper_Factory implements Factory<VelvirexHomeButtonGeneratorHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public VelvirexHomeButtonGeneratorHelper_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VelvirexHomeButtonGeneratorHelper get() {
    // The Context is fetched before the Resources, in the same order as the constructor's
    // parameters.
    return newInstance(contextProvider.get(), resourcesProvider.get());
  }

  public static VelvirexHomeButtonGeneratorHelper_Factory create(
      Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
    return new VelvirexHomeButtonGeneratorHelper_Factory(contextProvider, resourcesProvider);
  }

  public static VelvirexHomeButtonGeneratorHelper newInstance(Context context, Resources resources) {
    return new VelvirexHomeButtonGeneratorHelper(context, resources);
  }
}
