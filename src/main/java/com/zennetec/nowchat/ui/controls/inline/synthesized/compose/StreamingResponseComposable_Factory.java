/*
 * Builds StreamingResponseComposable objects by taking a ContentExpandedManager and a
 * ScrollToBottomBroadcaster from two providers and passing them to its constructor. create only
 * wraps the providers, get resolves both and hands them to newInstance, and newInstance performs
 * the constructor call so that code already holding the two dependencies can skip the providers.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized.compose;

import com.zennetec.nowchat.ui.controls.inline.synthesized.ContentExpandedManager;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamingResponseComposable_Factory implements Factory<StreamingResponseComposable> {
  /**
   * Nothing is resolved at construction; this provider is read again on every get call.
   */
  private final Provider<ContentExpandedManager> contentExpandedManagerProvider;

  private final Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

  public StreamingResponseComposable_Factory(
      Provider<ContentExpandedManager> contentExpandedManagerProvider,
      Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider) {
    this.contentExpandedManagerProvider = contentExpandedManagerProvider;
    this.scrollToBottomBroadcasterProvider = scrollToBottomBroadcasterProvider;
  }

  @Override
  public StreamingResponseComposable get() {
    // The content manager is resolved before the broadcaster, matching the constructor's parameter
    // order, and each call yields a separate composable.
    return newInstance(contentExpandedManagerProvider.get(), scrollToBottomBroadcasterProvider.get());
  }

  public static StreamingResponseComposable_Factory create(
      Provider<ContentExpandedManager> contentExpandedManagerProvider,
      Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider) {
    return new StreamingResponseComposable_Factory(contentExpandedManagerProvider, scrollToBottomBroadcasterProvider);
  }

  public static StreamingResponseComposable newInstance(
      ContentExpandedManager contentExpandedManager,
      ScrollToBottomBroadcaster scrollToBottomBroadcaster) {
    return new StreamingResponseComposable(contentExpandedManager, scrollToBottomBroadcaster);
  }
}
