/*
 * Dagger factory that builds a new FlowControlVelvirexPlugin on every get(), reading the Gson and
 * callback providers at that moment. create() only wraps the two providers, and newInstance()
 * builds a plugin directly from values already in hand, without providers.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a FlowControlVelvirexPlugin from providers for its Gson instance and its flow-end
 * callback.
 */
public final class FlowControlVelvirexPlugin_Factory
    implements Factory<FlowControlVelvirexPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<FlowControlVelvirexPlugin.FlowControlVelvirexCallback> flowControlVelvirexCallbackProvider;

  public FlowControlVelvirexPlugin_Factory(
      Provider<Gson> gsonProvider,
      Provider<FlowControlVelvirexPlugin.FlowControlVelvirexCallback> flowControlVelvirexCallbackProvider) {
    this.gsonProvider = gsonProvider;
    this.flowControlVelvirexCallbackProvider = flowControlVelvirexCallbackProvider;
  }

  @Override
  public FlowControlVelvirexPlugin get() {
    // Provider values are passed in the constructor's (gson, callback) order; nothing is cached
    // between calls.
    return newInstance(gsonProvider.get(), flowControlVelvirexCallbackProvider.get());
  }

  public static FlowControlVelvirexPlugin_Factory create(
      Provider<Gson> gsonProvider,
      Provider<FlowControlVelvirexPlugin.FlowControlVelvirexCallback> flowControlVelvirexCallbackProvider) {
    return new FlowControlVelvirexPlugin_Factory(
        gsonProvider, flowControlVelvirexCallbackProvider);
  }

  public static FlowControlVelvirexPlugin newInstance(
      Gson gson, FlowControlVelvirexPlugin.FlowControlVelvirexCallback flowControlVelvirexCallback) {
    return new FlowControlVelvirexPlugin(gson, flowControlVelvirexCallback);
  }
}
