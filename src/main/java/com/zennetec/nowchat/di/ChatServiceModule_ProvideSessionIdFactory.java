/*
 * Yields the session id string by forwarding the unresolved StartSessionInformation provider to
 * ChatServiceModule.INSTANCE.provideSessionId, which reads from it as it needs.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatServiceModule_ProvideSessionIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionResponseProvider;

  @Override
  public String get() {
    // The Provider object is passed rather than its value, so nothing about the session is
    // resolved in this factory.
    return provideSessionId(startSessionResponseProvider);
  }

  public ChatServiceModule_ProvideSessionIdFactory(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    this.startSessionResponseProvider = startSessionResponseProvider;
  }

  public static ChatServiceModule_ProvideSessionIdFactory create(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    return new ChatServiceModule_ProvideSessionIdFactory(startSessionResponseProvider);
  }

  /**
   * The id comes back without a null check, so a null string is injected as is.
   */
  public static String provideSessionId(Provider<StartSessionInformation> startSessionResponse) {
    return ChatServiceModule.INSTANCE.provideSessionId(startSessionResponse);
  }
}
