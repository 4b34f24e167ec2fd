/*
 * Produces a CallHandlerTag for Dagger from the AppComponent via IndoorMapNetworkModule; get()
 * resolves the one provider and delegates to newInstance.
 */
package app.factory2;

import app.core2.AppComponent;

import app.indoormap.handler.CallHandlerTag;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory2 implements Factory<CallHandlerTag> {
   private final Provider<AppComponent> dataSourceProvider;

   public ClientFactory2(Provider<AppComponent> dataSourceProvider) {
      this.dataSourceProvider = dataSourceProvider;
   }

   public static ClientFactory2 create(Provider<AppComponent> dataSourceProvider) {
      return new ClientFactory2(dataSourceProvider);
   }

   public static CallHandlerTag newInstance(AppComponent appComponent) {
      // The network module's result must be non-null; checkNotNull turns a null into a
      // NullPointerException at this point.
      return Preconditions.checkNotNull(IndoorMapNetworkModule.INSTANCE.provideIndoorMapApi(appComponent));
   }

   @Override
   public CallHandlerTag get() {
      return newInstance(this.dataSourceProvider.get());
   }
}
