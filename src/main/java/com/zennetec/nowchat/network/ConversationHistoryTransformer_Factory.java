/*
 * Builds ConversationHistoryTransformer objects for Dagger from a MessageIdentifier and a
 * MessageDataToConversationItemTransformer. Both are resolved in get() and passed in that order to
 * newInstance.
 */
package com.zennetec.nowchat.network;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConversationHistoryTransformer_Factory implements Factory<ConversationHistoryTransformer> {
  private final Provider<MessageIdentifier> messageIdentifierProvider;

  private final Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

  public ConversationHistoryTransformer_Factory(
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider) {
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.messageDataToConversationItemTransformerProvider = messageDataToConversationItemTransformerProvider;
  }

  @Override
  public ConversationHistoryTransformer get() {
    // Both providers are called on each get(), so two transformers built here hold the same
    // collaborators only if those bindings return shared instances. A failing provider stops
    // construction at this point.
    return newInstance(messageIdentifierProvider.get(), messageDataToConversationItemTransformerProvider.get());
  }

  public static ConversationHistoryTransformer_Factory create(
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider) {
    return new ConversationHistoryTransformer_Factory(messageIdentifierProvider, messageDataToConversationItemTransformerProvider);
  }

  /**
   * Takes resolved objects directly, so other code can build a transformer without any provider.
   */
  public static ConversationHistoryTransformer newInstance(MessageIdentifier messageIdentifier,
      MessageDataToConversationItemTransformer messageDataToConversationItemTransformer) {
    return new ConversationHistoryTransformer(messageIdentifier, messageDataToConversationItemTransformer);
  }
}
