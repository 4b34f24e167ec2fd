/*
 * Supplies LinkTransformer objects to Dagger. get() resolves the Resources provider, and
 * newInstance passes the value straight to the constructor.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LinkTransformer_Factory implements Factory<LinkTransformer> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public LinkTransformer get() {
    return newInstance(resourcesProvider.get());
  }

  public LinkTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Static entry point for wiring code; it wraps the provider without resolving it.
   */
  public static LinkTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new LinkTransformer_Factory(resourcesProvider);
  }

  public static LinkTransformer newInstance(Resources resources) {
    return new LinkTransformer(resources);
  }
}
