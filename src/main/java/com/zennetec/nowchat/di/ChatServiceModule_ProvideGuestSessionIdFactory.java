/*
 * Yields the guest session id string by giving ChatServiceModule.INSTANCE.provideGuestSessionId
 * the unresolved StartSessionInformation provider, so the lookup happens inside the module.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatServiceModule_ProvideGuestSessionIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionResponseProvider;

  @Override
  public String get() {
    // The provider, not its value, is forwarded; session information is read only if and when the
    // module calls get() on it.
    return provideGuestSessionId(startSessionResponseProvider);
  }

  public ChatServiceModule_ProvideGuestSessionIdFactory(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    this.startSessionResponseProvider = startSessionResponseProvider;
  }

  public static ChatServiceModule_ProvideGuestSessionIdFactory create(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    return new ChatServiceModule_ProvideGuestSessionIdFactory(startSessionResponseProvider);
  }

  /**
   * No null check here, unlike the handler factories, so a null id is returned as is.
   */
  public static String provideGuestSessionId(
      Provider<StartSessionInformation> startSessionResponse) {
    return ChatServiceModule.INSTANCE.provideGuestSessionId(startSessionResponse);
  }
}
