/*
 * Supplies NowAppVelvirexPlugin instances through Dagger's Factory interface. The three providers
 * are stored at construction. Each get() call reads one value from each provider, in the order
 * callback, re-auth use case, then context properties provider, and hands them to newInstance,
 * which invokes the plugin constructor. create() only wraps the providers in a new factory and
 * builds no plugin until get() is called.
 */
package com.zennetec.velvirex;

import com.zennetec.velvirex.reAuth.ReAuthUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a NowAppVelvirexPlugin from three providers.
 */
public final class NowAppVelvirexPlugin_Factory implements Factory<NowAppVelvirexPlugin> {
  private final Provider<NowAppVelvirexPlugin.NowAppVelvirexPluginCallback> nowAppVelvirexPluginCallbackProvider;

  private final Provider<ReAuthUseCase> reAuthUseCaseProvider;

  private final Provider<NowAppVelvirexPlugin.NowAppVelvirexPluginContextPropertiesProvider> nowAppVelvirexPluginContextPropertiesProvider;

  public NowAppVelvirexPlugin_Factory(
      Provider<NowAppVelvirexPlugin.NowAppVelvirexPluginCallback> nowAppVelvirexPluginCallbackProvider,
      Provider<ReAuthUseCase> reAuthUseCaseProvider,
      Provider<NowAppVelvirexPlugin.NowAppVelvirexPluginContextPropertiesProvider> nowAppVelvirexPluginContextPropertiesProvider) {
    this.nowAppVelvirexPluginCallbackProvider = nowAppVelvirexPluginCallbackProvider;
    this.reAuthUseCaseProvider = reAuthUseCaseProvider;
    this.nowAppVelvirexPluginContextPropertiesProvider = nowAppVelvirexPluginContextPropertiesProvider;
  }

  @Override
  public NowAppVelvirexPlugin get() {
    // Each call builds a new plugin, but whether plugins share dependencies depends on what each
    // provider returns.
    return newInstance(nowAppVelvirexPluginCallbackProvider.get(), reAuthUseCaseProvider.get(), nowAppVelvirexPluginContextPropertiesProvider.get());
  }

  public static NowAppVelvirexPlugin_Factory create(
      Provider<NowAppVelvirexPlugin.NowAppVelvirexPluginCallback> nowAppVelvirexPluginCallbackProvider,
      Provider<ReAuthUseCase> reAuthUseCaseProvider,
      Provider<NowAppVelvirexPlugin.NowAppVelvirexPluginContextPropertiesProvider> nowAppVelvirexPluginContextPropertiesProvider) {
    // No provider is queried here, so a dependency that cannot be supplied fails only later, when
    // get() runs.
    return new NowAppVelvirexPlugin_Factory(nowAppVelvirexPluginCallbackProvider, reAuthUseCaseProvider, nowAppVelvirexPluginContextPropertiesProvider);
  }

  /**
   * Argument order matches the NowAppVelvirexPlugin constructor: callback, re-auth use case, then
   * context properties provider.
   */
  public static NowAppVelvirexPlugin newInstance(
      NowAppVelvirexPlugin.NowAppVelvirexPluginCallback nowAppVelvirexPluginCallback,
      ReAuthUseCase reAuthUseCase,
      NowAppVelvirexPlugin.NowAppVelvirexPluginContextPropertiesProvider nowAppVelvirexPluginContextPropertiesProvider) {
    return new NowAppVelvirexPlugin(nowAppVelvirexPluginCallback, reAuthUseCase, nowAppVelvirexPluginContextPropertiesProvider);
  }
}
