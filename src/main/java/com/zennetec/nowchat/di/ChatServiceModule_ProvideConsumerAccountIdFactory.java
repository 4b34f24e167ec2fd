/*
 * Yields the consumer account id string by handing the StartSessionInformation provider itself,
 * not a resolved value, to ChatServiceModule.INSTANCE.provideConsumerAccountId.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatServiceModule_ProvideConsumerAccountIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionResponseProvider;

  @Override
  public String get() {
    // Passing the Provider leaves it to the module whether and when session information is
    // resolved; this factory fetches nothing before the call.
    return provideConsumerAccountId(startSessionResponseProvider);
  }

  public ChatServiceModule_ProvideConsumerAccountIdFactory(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    this.startSessionResponseProvider = startSessionResponseProvider;
  }

  public static ChatServiceModule_ProvideConsumerAccountIdFactory create(
      Provider<StartSessionInformation> startSessionResponseProvider) {
    return new ChatServiceModule_ProvideConsumerAccountIdFactory(startSessionResponseProvider);
  }

  /**
   * The returned id is not null-checked, so a null string passes straight to the injection site.
   */
  public static String provideConsumerAccountId(
      Provider<StartSessionInformation> startSessionResponse) {
    return ChatServiceModule.INSTANCE.provideConsumerAccountId(startSessionResponse);
  }
}
