/*
 * Dagger factory that returns a new CaptureHandler.VideoCapture on every get() call, built from a
 * PermissionHelper2, a File and an IntentFactory.
 */
package com.zennetec.mobilesky.utils;

import java.io.File;

import javax.inject.Provider;

import app.permission.PermissionHelper2;

import dagger.internal.Factory;

public final class SessionCFactory implements Factory<CaptureHandler.VideoCapture> {
  /**
   * Supplies the PermissionHelper2, the first VideoCapture constructor argument.
   */
  private final Provider<PermissionHelper2> dbProvider;

  private final Provider<File> fileProvider;

  private final Provider<IntentFactory> factoryProvider;

  public SessionCFactory(Provider<PermissionHelper2> dbProvider, Provider<File> fileProvider,
      Provider<IntentFactory> factoryProvider) {
    this.dbProvider = dbProvider;
    this.fileProvider = fileProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CaptureHandler.VideoCapture get() {
    // Resolves all three providers afresh each time, so sharing of the helper, file or factory
    // depends on their bindings.
    return newInstance(dbProvider.get(), fileProvider.get(), factoryProvider.get());
  }

  public static SessionCFactory create(Provider<PermissionHelper2> dbProvider,
      Provider<File> fileProvider, Provider<IntentFactory> factoryProvider) {
    return new SessionCFactory(dbProvider, fileProvider, factoryProvider);
  }

  /**
   * Builds the handler from values directly, in the order permission helper, cache directory,
   * intent factory.
   */
  public static CaptureHandler.VideoCapture newInstance(PermissionHelper2 permissionHelper,
      File cacheDir, IntentFactory intentFactory) {
    return new CaptureHandler.VideoCapture(permissionHelper, cacheDir, intentFactory);
  }
}
