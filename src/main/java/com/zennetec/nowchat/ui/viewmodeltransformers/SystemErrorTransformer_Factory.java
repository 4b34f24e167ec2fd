/*
 * Supplies SystemErrorTransformer objects to Dagger from a single Resources provider, resolved
 * only when get() runs.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SystemErrorTransformer_Factory implements Factory<SystemErrorTransformer> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public SystemErrorTransformer get() {
    // Each call builds a new SystemErrorTransformer. The factory holds nothing but the provider.
    return newInstance(resourcesProvider.get());
  }

  public SystemErrorTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static SystemErrorTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new SystemErrorTransformer_Factory(resourcesProvider);
  }

  /**
   * Direct constructor path for callers that already have Resources.
   */
  public static SystemErrorTransformer newInstance(Resources resources) {
    return new SystemErrorTransformer(resources);
  }
}
