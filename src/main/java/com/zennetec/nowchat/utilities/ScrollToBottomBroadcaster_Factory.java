/*
 * Supplies ScrollToBottomBroadcaster objects constructed with the kotlinx CoroutineDispatcher
 * returned by its single provider.
 */
package com.zennetec.nowchat.utilities;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScrollToBottomBroadcaster_Factory implements Factory<ScrollToBottomBroadcaster> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ScrollToBottomBroadcaster_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  // Resolves the dispatcher on every call, so each broadcaster gets whatever dispatcher the
  // binding yields at that moment.
  @Override
  public ScrollToBottomBroadcaster get() {
    return newInstance(dispatcherProvider.get());
  }

  public static ScrollToBottomBroadcaster_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ScrollToBottomBroadcaster_Factory(dispatcherProvider);
  }

  public static ScrollToBottomBroadcaster newInstance(CoroutineDispatcher dispatcher) {
    return new ScrollToBottomBroadcaster(dispatcher);
  }
}
