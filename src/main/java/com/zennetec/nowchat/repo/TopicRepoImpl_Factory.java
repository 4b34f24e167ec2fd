/*
 * Dagger factory for TopicRepoImpl. get() resolves PlatformService and NowChat at construction
 * time, but passes the consumer account id and device id through as providers. TopicRepoImpl
 * therefore receives the providers themselves and obtains those strings only when it calls them.
 * Each get() yields a new repository.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.PlatformService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TopicRepoImpl_Factory implements Factory<TopicRepoImpl> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<String> consumerAccountIdProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<NowChat> nowChatProvider;

  public TopicRepoImpl_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider, Provider<String> deviceIdProvider,
      Provider<NowChat> nowChatProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.consumerAccountIdProvider = consumerAccountIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public TopicRepoImpl get() {
    // The two String providers are deliberately left unresolved, unlike in PlatformRepo_Factory,
    // where deviceId is resolved eagerly; consumerAccountIdProvider must stay ahead of
    // deviceIdProvider, because both have the same type and a swap would still compile.
    return newInstance(platformServiceProvider.get(), consumerAccountIdProvider, deviceIdProvider, nowChatProvider.get());
  }

  public static TopicRepoImpl_Factory create(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider, Provider<String> deviceIdProvider,
      Provider<NowChat> nowChatProvider) {
    return new TopicRepoImpl_Factory(platformServiceProvider, consumerAccountIdProvider, deviceIdProvider, nowChatProvider);
  }

  /**
   * The mixed parameter list (two resolved objects and two providers) matches the TopicRepoImpl
   * constructor it forwards to.
   */
  public static TopicRepoImpl newInstance(PlatformService platformService,
      Provider<String> consumerAccountIdProvider, Provider<String> deviceIdProvider,
      NowChat nowChat) {
    return new TopicRepoImpl(platformService, consumerAccountIdProvider, deviceIdProvider, nowChat);
  }
}
