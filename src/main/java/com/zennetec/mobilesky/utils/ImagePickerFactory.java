/*
 * Dagger factory that returns a new AbstractIntentPicker.ImagePicker on every get() call, built
 * from the Context and IntentFactory its providers return.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ImagePickerFactory implements Factory<AbstractIntentPicker.ImagePicker> {
  private final Provider<Context> contextProvider;

  private final Provider<IntentFactory> factoryProvider;

  public ImagePickerFactory(Provider<Context> contextProvider,
      Provider<IntentFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AbstractIntentPicker.ImagePicker get() {
    return newInstance(contextProvider.get(), factoryProvider.get());
  }

  public static ImagePickerFactory create(Provider<Context> contextProvider,
      Provider<IntentFactory> factoryProvider) {
    return new ImagePickerFactory(contextProvider, factoryProvider);
  }

  /**
   * Builds an ImagePicker without providers; it launches the image intent under request code 104,
   * and the Context given here is the one it later hands to UriUtils.
   */
  public static AbstractIntentPicker.ImagePicker newInstance(Context deviceState,
      IntentFactory intentFactory) {
    return new AbstractIntentPicker.ImagePicker(deviceState, intentFactory);
  }
}
