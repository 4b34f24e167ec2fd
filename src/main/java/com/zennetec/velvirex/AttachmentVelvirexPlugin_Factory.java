/*
 * Dagger factory for AttachmentVelvirexPlugin. get() pulls a Gson and a callback from their
 * providers and passes them to newInstance, so each call builds a new plugin. create wraps the two
 * providers into a factory, and newInstance builds a plugin straight from given values without any
 * provider.
 */
package com.zennetec.velvirex;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AttachmentVelvirexPlugin_Factory implements Factory<AttachmentVelvirexPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AttachmentVelvirexPlugin.AttachmentVelvirexCallback> attachmentVelvirexCallbackProvider;

  public AttachmentVelvirexPlugin_Factory(Provider<Gson> gsonProvider,
      Provider<AttachmentVelvirexPlugin.AttachmentVelvirexCallback> attachmentVelvirexCallbackProvider) {
    this.gsonProvider = gsonProvider;
    this.attachmentVelvirexCallbackProvider = attachmentVelvirexCallbackProvider;
  }

  @Override
  public AttachmentVelvirexPlugin get() {
    // Both providers are asked again on every call, so the plugin gets whatever instances they
    // supply at that moment.
    return newInstance(gsonProvider.get(), attachmentVelvirexCallbackProvider.get());
  }

  public static AttachmentVelvirexPlugin_Factory create(Provider<Gson> gsonProvider,
      Provider<AttachmentVelvirexPlugin.AttachmentVelvirexCallback> attachmentVelvirexCallbackProvider) {
    return new AttachmentVelvirexPlugin_Factory(gsonProvider, attachmentVelvirexCallbackProvider);
  }

  public static AttachmentVelvirexPlugin newInstance(Gson gson,
      AttachmentVelvirexPlugin.AttachmentVelvirexCallback attachmentVelvirexCallback) {
    return new AttachmentVelvirexPlugin(gson, attachmentVelvirexCallback);
  }
}
