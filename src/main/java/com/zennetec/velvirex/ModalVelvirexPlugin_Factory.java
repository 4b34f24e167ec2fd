/*
 * Dagger factory that reads the Gson and modal-callback providers on each get() and passes their
 * values, in constructor order, to a new ModalVelvirexPlugin. create() only stores the providers,
 * and newInstance() builds a plugin from values already in hand.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a ModalVelvirexPlugin from providers for Gson and its modal callback.
 */
public final class ModalVelvirexPlugin_Factory implements Factory<ModalVelvirexPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ModalVelvirexPlugin.ModalVelvirexCallback> modalVelvirexCallbackProvider;

  public ModalVelvirexPlugin_Factory(
      Provider<Gson> gsonProvider, Provider<ModalVelvirexPlugin.ModalVelvirexCallback> modalVelvirexCallbackProvider) {
    this.gsonProvider = gsonProvider;
    this.modalVelvirexCallbackProvider = modalVelvirexCallbackProvider;
  }

  @Override
  public ModalVelvirexPlugin get() {
    // Every call builds a new plugin; this factory keeps no instance between calls.
    return newInstance(gsonProvider.get(), modalVelvirexCallbackProvider.get());
  }

  public static ModalVelvirexPlugin_Factory create(
      Provider<Gson> gsonProvider, Provider<ModalVelvirexPlugin.ModalVelvirexCallback> modalVelvirexCallbackProvider) {
    return new ModalVelvirexPlugin_Factory(gsonProvider, modalVelvirexCallbackProvider);
  }

  public static ModalVelvirexPlugin newInstance(
      Gson gson, ModalVelvirexPlugin.ModalVelvirexCallback modalVelvirexCallback) {
    return new ModalVelvirexPlugin(gson, modalVelvirexCallback);
  }
}
