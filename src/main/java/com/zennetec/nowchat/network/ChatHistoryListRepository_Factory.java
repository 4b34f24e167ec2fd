/*
 * Creates ChatHistoryListRepository objects for Dagger. PlatformService is resolved at build time,
 * but the consumer account id is passed on as an unresolved Provider, so the repository reads the
 * id itself when it needs it.
 */
package com.zennetec.nowchat.network;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatHistoryListRepository_Factory implements Factory<ChatHistoryListRepository> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<String> consumerAccountIdProvider;

  public ChatHistoryListRepository_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.consumerAccountIdProvider = consumerAccountIdProvider;
  }

  @Override
  public ChatHistoryListRepository get() {
    // consumerAccountIdProvider goes in as it is, not through get(). Each read inside the
    // repository can therefore see the current id, and a missing id fails at that read rather than
    // here.
    return newInstance(platformServiceProvider.get(), consumerAccountIdProvider);
  }

  public static ChatHistoryListRepository_Factory create(
      Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider) {
    return new ChatHistoryListRepository_Factory(platformServiceProvider, consumerAccountIdProvider);
  }

  public static ChatHistoryListRepository newInstance(PlatformService platformService,
      Provider<String> consumerAccountIdProvider) {
    return new ChatHistoryListRepository(platformService, consumerAccountIdProvider);
  }
}
