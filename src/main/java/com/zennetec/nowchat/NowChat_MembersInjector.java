/*
 * Writes NowChat's eleven injected fields, one static method each, all taking the instance and the
 * value to store. NowChat declares these fields lateinit, so reading one before its method has run
 * throws. Builder.build runs the component's inject(chat) before it sets theme colours or
 * publishes the instance.
 */
package com.zennetec.nowchat;

import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.MessageSyncMonitor;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.squareup.moshi.Moshi;
import dagger.Lazy;
import dagger.android.DispatchingAndroidInjector;

/**
 * Fills the injected fields of {@link NowChat}, one static method per field.
 */
public final class NowChat_MembersInjector {
  /**
   * Only static methods, so no instance is ever made.
   */
  private NowChat_MembersInjector() {
  }

  public static void injectAndroidInjector(NowChat instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Object here matches Kotlin's Any; NowChat.getInjector returns this value.
    instance.androidInjector = androidInjector;
  }

  /**
   * Stores the Lazy itself, so ChatService is created on the first get() and later get() calls
   * return that same instance.
   */
  public static void injectChatService(NowChat instance, Lazy<ChatService> chatService) {
    instance.chatService = chatService;
  }

  public static void injectAuthManager(NowChat instance, Lazy<AuthManager> authManager) {
    instance.authManager = authManager;
  }

  public static void injectNetworkChangeHandler(NowChat instance,
      Lazy<NetworkChangeHandler> networkChangeHandler) {
    instance.networkChangeHandler = networkChangeHandler;
  }

  public static void injectChatDatabase(NowChat instance, ChatDatabase chatDatabase) {
    instance.chatDatabase = chatDatabase;
  }

  /**
   * Used by setStartSessionInformation to parse the host's JSON.
   */
  public static void injectMoshi(NowChat instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectMessageSyncMonitor(NowChat instance,
      MessageSyncMonitor messageSyncMonitor) {
    instance.messageSyncMonitor = messageSyncMonitor;
  }

  public static void injectUnreadMessageCountPoller(NowChat instance,
      UnreadMessageCountPoller unreadMessageCountPoller) {
    // Stored directly rather than as Lazy, so the poller exists as soon as the chat is injected.
    instance.unreadMessageCountPoller = unreadMessageCountPoller;
  }

  public static void injectThemeColorSupplier(NowChat instance,
      ThemeColorSupplier themeColorSupplier) {
    // Must be set before Builder.build calls setCustomThemeColors, which writes into this
    // supplier.
    instance.themeColorSupplier = themeColorSupplier;
  }

  public static void injectStandardSearchResultRepo(NowChat instance,
      Lazy<StandardSearchResultRepo> standardSearchResultRepo) {
    instance.standardSearchResultRepo = standardSearchResultRepo;
  }

  public static void injectStreamingMessageRepo(NowChat instance,
      Lazy<StreamingMessageRepo> streamingMessageRepo) {
    instance.streamingMessageRepo = streamingMessageRepo;
  }
}
