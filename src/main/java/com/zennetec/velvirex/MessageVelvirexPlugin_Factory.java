/*
 * Dagger factory whose get() builds a new MessageVelvirexPlugin from the callback provider's
 * current value. newInstance can call the plugin's package-private constructor only because both
 * classes share this package.
 */
package com.zennetec.velvirex;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a MessageVelvirexPlugin from a provider of its message callback.
 */
public final class MessageVelvirexPlugin_Factory implements Factory<MessageVelvirexPlugin> {
  private final Provider<MessageVelvirexPlugin.MessageVelvirexCallback> callbackProvider;

  public MessageVelvirexPlugin_Factory(Provider<MessageVelvirexPlugin.MessageVelvirexCallback> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  @Override
  public MessageVelvirexPlugin get() {
    return newInstance(callbackProvider.get());
  }

  public static MessageVelvirexPlugin_Factory create(
      Provider<MessageVelvirexPlugin.MessageVelvirexCallback> callbackProvider) {
    return new MessageVelvirexPlugin_Factory(callbackProvider);
  }

  public static MessageVelvirexPlugin newInstance(MessageVelvirexPlugin.MessageVelvirexCallback callback) {
    return new MessageVelvirexPlugin(callback);
  }
}
