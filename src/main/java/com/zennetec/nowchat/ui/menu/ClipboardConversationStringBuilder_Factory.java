/*
 * Creates ClipboardConversationStringBuilder objects around a ConversationItemDao taken from a
 * provider: create stores the provider, get resolves it and calls newInstance, which runs the
 * constructor.
 */
package com.zennetec.nowchat.ui.menu;

import com.zennetec.nowchat.repo.ConversationItemDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClipboardConversationStringBuilder_Factory implements Factory<ClipboardConversationStringBuilder> {
  private final Provider<ConversationItemDao> conversationItemDaoProvider;

  public ClipboardConversationStringBuilder_Factory(
      Provider<ConversationItemDao> conversationItemDaoProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
  }

  @Override
  public ClipboardConversationStringBuilder get() {
    // The DAO is fetched on each get, so every new builder receives whatever the provider hands
    // out at that call.
    return newInstance(conversationItemDaoProvider.get());
  }

  public static ClipboardConversationStringBuilder_Factory create(
      Provider<ConversationItemDao> conversationItemDaoProvider) {
    return new ClipboardConversationStringBuilder_Factory(conversationItemDaoProvider);
  }

  public static ClipboardConversationStringBuilder newInstance(
      ConversationItemDao conversationItemDao) {
    return new ClipboardConversationStringBuilder(conversationItemDao);
  }
}
