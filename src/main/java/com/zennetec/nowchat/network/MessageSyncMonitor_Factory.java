/*
 * Creates a MessageSyncMonitor for Dagger from a ChatService, either through get, which resolves
 * the provider, or through newInstance when the service is already in hand.
 */
package com.zennetec.nowchat.network;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MessageSyncMonitor_Factory implements Factory<MessageSyncMonitor> {
   private final Provider<ChatService> chatServiceProvider;

   @Override
   public MessageSyncMonitor get() {
      // Each call builds a new monitor, while the service comes from the provider and may or may
      // not be shared.
      return newInstance(chatServiceProvider.get());
   }

   public MessageSyncMonitor_Factory(Provider<ChatService> chatServiceProvider) {
      this.chatServiceProvider = chatServiceProvider;
   }

   public static MessageSyncMonitor_Factory create(Provider<ChatService> chatServiceProvider) {
      return new MessageSyncMonitor_Factory(chatServiceProvider);
   }

   public static MessageSyncMonitor newInstance(ChatService chatService) {
      return new MessageSyncMonitor(chatService);
   }
}
