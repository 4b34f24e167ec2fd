/*
 * Supplies FileUploadTransformer objects to Dagger. The constructor keeps providers for Resources
 * and Moshi, and get() asks each for a value and passes the pair to newInstance.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileUploadTransformer_Factory implements Factory<FileUploadTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  @Override
  public FileUploadTransformer get() {
    // Nothing is cached here, so two calls yield two distinct FileUploadTransformer objects.
    // Whether they share a Resources or Moshi value depends on how those are bound.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public FileUploadTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  public static FileUploadTransformer_Factory create(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    return new FileUploadTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static FileUploadTransformer newInstance(Resources resources, Moshi moshi) {
    return new FileUploadTransformer(resources, moshi);
  }
}
