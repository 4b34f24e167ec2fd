/*
 * Supplies ImageOutputTransformer objects to Dagger, each built from the Resources value that the
 * stored provider returns when get() runs.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ImageOutputTransformer_Factory implements Factory<ImageOutputTransformer> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public ImageOutputTransformer get() {
    // Each call constructs a fresh ImageOutputTransformer. The factory keeps no state beyond its
    // one provider.
    return newInstance(resourcesProvider.get());
  }

  public ImageOutputTransformer_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static ImageOutputTransformer_Factory create(Provider<Resources> resourcesProvider) {
    return new ImageOutputTransformer_Factory(resourcesProvider);
  }

  public static ImageOutputTransformer newInstance(Resources resources) {
    return new ImageOutputTransformer(resources);
  }
}
