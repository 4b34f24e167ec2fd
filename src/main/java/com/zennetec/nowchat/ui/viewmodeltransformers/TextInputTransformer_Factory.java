/*
 * Supplies TextInputTransformer objects to Dagger. Providers for Resources and Moshi are stored,
 * and get() resolves both and passes them to newInstance, which calls the constructor.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TextInputTransformer_Factory implements Factory<TextInputTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  @Override
  public TextInputTransformer get() {
    // Resources is fetched before Moshi because arguments are evaluated left to right. Nothing is
    // cached, so each call returns a new transformer.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public TextInputTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  public static TextInputTransformer_Factory create(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    return new TextInputTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static TextInputTransformer newInstance(Resources resources, Moshi moshi) {
    return new TextInputTransformer(resources, moshi);
  }
}
