/*
 * Builds FeedbackService objects from a PlatformService and a CoroutineDispatcher, each obtained
 * through a provider; get resolves both and delegates to newInstance, which calls the constructor.
 */
package com.zennetec.nowchat.ui.menu.feedback;

import com.zennetec.nowchat.network.PlatformService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class FeedbackService_Factory implements Factory<FeedbackService> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FeedbackService_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeedbackService get() {
    // The platform service is read before the dispatcher, matching the constructor's parameter
    // order, and each call yields a new service.
    return newInstance(platformServiceProvider.get(), dispatcherProvider.get());
  }

  public static FeedbackService_Factory create(Provider<PlatformService> platformServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FeedbackService_Factory(platformServiceProvider, dispatcherProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, bypassing the providers.
   */
  public static FeedbackService newInstance(PlatformService platformService,
      CoroutineDispatcher dispatcher) {
    return new FeedbackService(platformService, dispatcher);
  }
}
