/*
 * Supplies CustomTransformer objects through Dagger's Factory contract. Resources is the only
 * dependency, and it is read from its provider when get() runs.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CustomTransformer_Factory implements Factory<CustomTransformer> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public CustomTransformer get() {
    return newInstance(resourcesProvider.get());
  }

  public CustomTransformer_Factory(Provider<Resources> resourcesProvider) {
    // Only stores the provider; no Resources value is fetched until get() is called.
    this.resourcesProvider = resourcesProvider;
  }

  public static CustomTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new CustomTransformer_Factory(resourcesProvider);
  }

  public static CustomTransformer newInstance(Resources resources) {
    return new CustomTransformer(resources);
  }
}
