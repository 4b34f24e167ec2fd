/*
 * Dagger factory that builds a new CameraCaptureHandler from a Context, a File and an
 * IntentFactory. create only wraps the three providers, get() resolves them and calls newInstance,
 * and newInstance builds the handler directly from values.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextFileFactory implements Factory<CameraCaptureHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<File> fileProvider;

  private final Provider<IntentFactory> factoryProvider;

  public ContextFileFactory(Provider<Context> contextProvider, Provider<File> fileProvider,
      Provider<IntentFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.fileProvider = fileProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CameraCaptureHandler get() {
    // Each call resolves all three providers again and returns a new handler, so any sharing of
    // the inputs comes from how the providers are bound.
    return newInstance(contextProvider.get(), fileProvider.get(), factoryProvider.get());
  }

  public static ContextFileFactory create(Provider<Context> contextProvider,
      Provider<File> fileProvider, Provider<IntentFactory> factoryProvider) {
    return new ContextFileFactory(contextProvider, fileProvider, factoryProvider);
  }

  public static CameraCaptureHandler newInstance(Context context, File cacheDir,
      IntentFactory intentFactory) {
    return new CameraCaptureHandler(context, cacheDir, intentFactory);
  }
}
