/*
 * Assembles LongClickMenuManager objects from five dependencies: a
 * ClipboardConversationStringBuilder, a ClipboardHandler, a ChatRepo, a CoroutineDispatcher and a
 * FeedbackUIHandler. create stores one provider per dependency, get resolves all five, and
 * newInstance passes them by position to the manager's constructor.
 */
package com.zennetec.nowchat.ui.menu;

import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.ClipboardHandler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class LongClickMenuManager_Factory implements Factory<LongClickMenuManager> {
  /**
   * Held as a provider rather than an instance, so no string builder is made until get runs.
   */
  private final Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider;

  private final Provider<ClipboardHandler> clipboardHandlerProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<FeedbackUIHandler> feedbackUiHandlerProvider;

  public LongClickMenuManager_Factory(
      Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider,
      Provider<ClipboardHandler> clipboardHandlerProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedbackUIHandler> feedbackUiHandlerProvider) {
    this.clipboardConversationStringBuilderProvider = clipboardConversationStringBuilderProvider;
    this.clipboardHandlerProvider = clipboardHandlerProvider;
    this.chatRepoProvider = chatRepoProvider;
    // The dispatcher arrives as a plain CoroutineDispatcher; which one the manager uses is set by
    // the binding behind this provider.
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.feedbackUiHandlerProvider = feedbackUiHandlerProvider;
  }

  @Override
  public LongClickMenuManager get() {
    // Providers are resolved left to right in constructor order; if one throws, those after it are
    // not read and no manager is created.
    return newInstance(clipboardConversationStringBuilderProvider.get(), clipboardHandlerProvider.get(), chatRepoProvider.get(), coroutineDispatcherProvider.get(), feedbackUiHandlerProvider.get());
  }

  public static LongClickMenuManager_Factory create(
      Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider,
      Provider<ClipboardHandler> clipboardHandlerProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedbackUIHandler> feedbackUiHandlerProvider) {
    return new LongClickMenuManager_Factory(clipboardConversationStringBuilderProvider, clipboardHandlerProvider, chatRepoProvider, coroutineDispatcherProvider, feedbackUiHandlerProvider);
  }

  /**
   * Taking plain instances lets code that already holds the five dependencies build a manager
   * without wrapping them in providers.
   */
  public static LongClickMenuManager newInstance(
      ClipboardConversationStringBuilder clipboardConversationStringBuilder,
      ClipboardHandler clipboardHandler, ChatRepo chatRepo,
      CoroutineDispatcher coroutineDispatcher,
      FeedbackUIHandler feedbackUiHandler) {
    return new LongClickMenuManager(clipboardConversationStringBuilder, clipboardHandler, chatRepo, coroutineDispatcher, feedbackUiHandler);
  }
}
