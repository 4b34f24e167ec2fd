/*
 * Creates a NetworkChangeNotifier from an application Context obtained through the provider each
 * time get is called.
 */
package com.zennetec.nowchat.helpers;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetworkChangeNotifier_Factory implements Factory<NetworkChangeNotifier> {
  private final Provider<Context> appContextProvider;

  public NetworkChangeNotifier_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetworkChangeNotifier get() {
    // A new notifier is built on each call; the Context comes from whatever binding backs
    // appContextProvider.
    return newInstance(appContextProvider.get());
  }

  public static NetworkChangeNotifier_Factory create(Provider<Context> appContextProvider) {
    return new NetworkChangeNotifier_Factory(appContextProvider);
  }

  public static NetworkChangeNotifier newInstance(Context appContext) {
    return new NetworkChangeNotifier(appContext);
  }
}
