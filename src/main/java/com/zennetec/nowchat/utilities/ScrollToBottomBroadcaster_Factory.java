package com.zennetec.nowchat.utilities;

import javax.inject.Provider;

import dispatch.CoroutineDispatcherProvider;

import dagger.internal.Factory;

/**
 * Each get() creates a new broadcaster; the dispatcher provider is resolved once here and kept by
 * that broadcaster.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScrollToBottomBroadcaster_Factory implements Factory<ScrollToBottomBroadcaster> {
  private final Provider<CoroutineDispatcherProvider> dispatcherProvider;

  public ScrollToBottomBroadcaster_Factory(
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ScrollToBottomBroadcaster get() {
    // All broadcasters built from the same dispatcher provider binding share its scoping.
    return newInstance(dispatcherProvider.get());
  }

  public static ScrollToBottomBroadcaster_Factory create(
      Provider<CoroutineDispatcherProvider> dispatcherProvider) {
    return new ScrollToBottomBroadcaster_Factory(dispatcherProvider);
  }

  public static ScrollToBottomBroadcaster newInstance(CoroutineDispatcherProvider dispatcher) {
    return new ScrollToBottomBroadcaster(dispatcher);
  }
}
