/*
 * Builds ChatMessagePublisher objects for Dagger with three kinds of dependency. PlatformService,
 * Moshi, ChatRepo and ChatService are resolved when get() runs. The channel and session ids stay
 * Providers for the publisher to query later, and NowChat is wrapped in a Lazy. newInstance takes
 * the arguments already in that shape and only calls the constructor.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.repo.ChatRepo;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ChatMessagePublisher_Factory implements Factory<ChatMessagePublisher> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<ChatService> chatServiceProvider;

  public ChatMessagePublisher_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<Moshi> moshiProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<String> channelIdProvider, Provider<String> sessionIdProvider,
      Provider<NowChat> nowChatProvider, Provider<ChatService> chatServiceProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.moshiProvider = moshiProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.nowChatProvider = nowChatProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public ChatMessagePublisher get() {
    // DoubleCheck.lazy defers NowChat: its provider is not called until the publisher first calls
    // get() on the Lazy, and after that the same instance is returned each time. Resolving NowChat
    // here instead would build it whenever a publisher is built.
    return newInstance(platformServiceProvider.get(), moshiProvider.get(), chatRepoProvider.get(), channelIdProvider, sessionIdProvider, DoubleCheck.lazy(nowChatProvider), chatServiceProvider.get());
  }

  public static ChatMessagePublisher_Factory create(
      Provider<PlatformService> platformServiceProvider, Provider<Moshi> moshiProvider,
      Provider<ChatRepo> chatRepoProvider, Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider, Provider<NowChat> nowChatProvider,
      Provider<ChatService> chatServiceProvider) {
    return new ChatMessagePublisher_Factory(platformServiceProvider, moshiProvider, chatRepoProvider, channelIdProvider, sessionIdProvider, nowChatProvider, chatServiceProvider);
  }

  /**
   * The Lazy parameter keeps the name nowChatProvider. Callers that pass ready objects must wrap
   * NowChat in a Lazy themselves.
   */
  public static ChatMessagePublisher newInstance(PlatformService platformService,
      Moshi moshi, ChatRepo chatRepo, Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider, Lazy<NowChat> nowChatProvider,
      ChatService chatService) {
    return new ChatMessagePublisher(platformService, moshi, chatRepo, channelIdProvider, sessionIdProvider, nowChatProvider, chatService);
  }
}
