/*
 * Supplies TopicPickerTransformer objects to Dagger from a Resources provider and a Moshi
 * provider. Both are resolved afresh inside get() and handed to newInstance.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TopicPickerTransformer_Factory implements Factory<TopicPickerTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  @Override
  public TopicPickerTransformer get() {
    // Makes a new TopicPickerTransformer per call. If the Resources provider throws, Moshi is
    // never requested.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public TopicPickerTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  public static TopicPickerTransformer_Factory create(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    return new TopicPickerTransformer_Factory(resourcesProvider, moshiProvider);
  }

  /**
   * Static, so tests or wiring code can pass ready values without providers.
   */
  public static TopicPickerTransformer newInstance(Resources resources, Moshi moshi) {
    return new TopicPickerTransformer(resources, moshi);
  }
}
