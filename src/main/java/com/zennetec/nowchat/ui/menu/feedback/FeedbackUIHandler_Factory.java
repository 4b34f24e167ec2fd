/*
 * Creates FeedbackUIHandler objects from six dependencies: a dispatcher, a FeedbackService, a
 * ChatRepo, a guest session id, Android Resources and the NowChat object. get resolves five of the
 * providers, but it hands over the guest session id provider as is. Its String is therefore not
 * read here, and the handler decides when to call it. create only stores the providers, and
 * newInstance runs the constructor.
 */
package com.zennetec.nowchat.ui.menu.feedback;

import android.content.res.Resources;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.repo.ChatRepo;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class FeedbackUIHandler_Factory implements Factory<FeedbackUIHandler> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<FeedbackService> feedbackServiceProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  /**
   * Passed on unresolved; it is the only provider in this factory whose get is never called.
   */
  private final Provider<String> guestSessionIdProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NowChat> nowChatProvider;

  public FeedbackUIHandler_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedbackService> feedbackServiceProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<String> guestSessionIdProvider, Provider<Resources> resourcesProvider,
      Provider<NowChat> nowChatProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.feedbackServiceProvider = feedbackServiceProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.guestSessionIdProvider = guestSessionIdProvider;
    this.resourcesProvider = resourcesProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public FeedbackUIHandler get() {
    // The fourth argument is the provider object itself, not its get result, so no session id
    // value is needed for construction to succeed.
    return newInstance(coroutineDispatcherProvider.get(), feedbackServiceProvider.get(), chatRepoProvider.get(), guestSessionIdProvider, resourcesProvider.get(), nowChatProvider.get());
  }

  public static FeedbackUIHandler_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedbackService> feedbackServiceProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<String> guestSessionIdProvider, Provider<Resources> resourcesProvider,
      Provider<NowChat> nowChatProvider) {
    return new FeedbackUIHandler_Factory(coroutineDispatcherProvider, feedbackServiceProvider, chatRepoProvider, guestSessionIdProvider, resourcesProvider, nowChatProvider);
  }

  public static FeedbackUIHandler newInstance(CoroutineDispatcher coroutineDispatcher,
      FeedbackService feedbackService, ChatRepo chatRepo, Provider<String> guestSessionIdProvider,
      Resources resources, NowChat nowChat) {
    return new FeedbackUIHandler(coroutineDispatcher, feedbackService, chatRepo, guestSessionIdProvider, resources, nowChat);
  }
}
