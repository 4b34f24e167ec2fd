/*
 * Supplies SeparatorTransformer objects to Dagger, each built from the Resources value fetched in
 * get().
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SeparatorTransformer_Factory implements Factory<SeparatorTransformer> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public SeparatorTransformer get() {
    // Creates a new SeparatorTransformer per call. The factory itself holds only the provider.
    return newInstance(resourcesProvider.get());
  }

  public SeparatorTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static SeparatorTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new SeparatorTransformer_Factory(resourcesProvider);
  }

  /**
   * Lets callers that have a Resources value bypass the provider.
   */
  public static SeparatorTransformer newInstance(Resources resources) {
    return new SeparatorTransformer(resources);
  }
}
