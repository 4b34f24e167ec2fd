/*
 * Supplies SystemActionMessageTransformer objects to Dagger, each built from the Resources value
 * its provider returns when get() runs.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SystemActionMessageTransformer_Factory implements Factory<SystemActionMessageTransformer> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public SystemActionMessageTransformer get() {
    // No caching here: each call resolves Resources again and constructs a new transformer.
    return newInstance(resourcesProvider.get());
  }

  public SystemActionMessageTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static SystemActionMessageTransformer_Factory create(
      Provider<Resources> resourcesProvider) {
    return new SystemActionMessageTransformer_Factory(resourcesProvider);
  }

  /**
   * Static, so callers holding a Resources value can skip the provider.
   */
  public static SystemActionMessageTransformer newInstance(Resources resources) {
    return new SystemActionMessageTransformer(resources);
  }
}
