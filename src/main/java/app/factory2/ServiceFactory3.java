/*
 * Supplies an ApiCallHandler for Dagger by handing the resolved DispatcherProvider to
 * IndoorMapNetworkModule; get() and newInstance share that one path.
 */
package app.factory2;

import app.indoormap.handler.ApiCallHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ui.map.DispatcherProvider;

public final class ServiceFactory3 implements Factory<ApiCallHandler> {
   private final Provider<DispatcherProvider> sourceProvider;

   public ServiceFactory3(Provider<DispatcherProvider> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static ServiceFactory3 create(Provider<DispatcherProvider> sourceProvider) {
      return new ServiceFactory3(sourceProvider);
   }

   public static ApiCallHandler newInstance(DispatcherProvider dispatcherProvider) {
      // A null from the network module is turned into a NullPointerException here rather than
      // passed on.
      return Preconditions.checkNotNull(IndoorMapNetworkModule.INSTANCE.provideApiCallHandler(dispatcherProvider));
   }

   @Override
   public ApiCallHandler get() {
      return newInstance(this.sourceProvider.get());
   }
}
