/*
 * Supplies TableOutputTransformer objects to Dagger from a Resources provider that stays
 * unresolved until get() runs.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TableOutputTransformer_Factory implements Factory<TableOutputTransformer> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public TableOutputTransformer get() {
    // Builds a new TableOutputTransformer per call, using the Resources value resolved at that
    // moment.
    return newInstance(resourcesProvider.get());
  }

  public TableOutputTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Static entry point used in wiring; it only wraps the provider.
   */
  public static TableOutputTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new TableOutputTransformer_Factory(resourcesProvider);
  }

  public static TableOutputTransformer newInstance(Resources resources) {
    return new TableOutputTransformer(resources);
  }
}
