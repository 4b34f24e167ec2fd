/*
 * Supplies DateTimeTransformer objects to Dagger from a Resources provider and a Moshi provider.
 * get() resolves both and hands them to newInstance, the single place the constructor is called.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DateTimeTransformer_Factory implements Factory<DateTimeTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  @Override
  public DateTimeTransformer get() {
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public DateTimeTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  public static DateTimeTransformer_Factory create(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    return new DateTimeTransformer_Factory(resourcesProvider, moshiProvider);
  }

  /**
   * Static, so wiring code or tests can build a DateTimeTransformer from ready values without
   * wrapping them in providers.
   */
  public static DateTimeTransformer newInstance(Resources resources, Moshi moshi) {
    return new DateTimeTransformer(resources, moshi);
  }
}
