/*
 * Dagger factory that returns a new AbstractIntentPicker.FilePicker on every get() call, built
 * from the Context and IntentFactory its providers return.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FilePickerFactory implements Factory<AbstractIntentPicker.FilePicker> {
  private final Provider<Context> contextProvider;

  private final Provider<IntentFactory> factoryProvider;

  public FilePickerFactory(Provider<Context> contextProvider,
      Provider<IntentFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AbstractIntentPicker.FilePicker get() {
    return newInstance(contextProvider.get(), factoryProvider.get());
  }

  public static FilePickerFactory create(Provider<Context> contextProvider,
      Provider<IntentFactory> factoryProvider) {
    return new FilePickerFactory(contextProvider, factoryProvider);
  }

  /**
   * Builds a FilePicker without providers; it launches the file intent under request code 106, and
   * the Context given here is the one it later hands to UriUtils.
   */
  public static AbstractIntentPicker.FilePicker newInstance(Context deviceState,
      IntentFactory intentFactory) {
    return new AbstractIntentPicker.FilePicker(deviceState, intentFactory);
  }
}
