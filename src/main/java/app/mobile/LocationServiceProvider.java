/*
 * Dagger factory for TransactionSourceHelper. get() resolves the AppMetadata, a HeaderSanitizer
 * and the Android Context and passes them to newInstance(), which calls the helper constructor;
 * nothing is cached, so each call produces a new helper.
 */
package app.mobile;

import android.content.Context;

import app.core2.AppMetadata;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class LocationServiceProvider implements Factory<TransactionSourceHelper> {
  private final Provider<AppMetadata> storeProvider;

  private final Provider<HeaderSanitizer> dataProvider;

  private final Provider<Context> contextProvider;

  public LocationServiceProvider(Provider<AppMetadata> storeProvider,
      Provider<HeaderSanitizer> dataProvider, Provider<Context> contextProvider) {
    this.storeProvider = storeProvider;
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
  }

  public static LocationServiceProvider create(Provider<AppMetadata> storeProvider,
      Provider<HeaderSanitizer> dataProvider, Provider<Context> contextProvider) {
    return new LocationServiceProvider(storeProvider, dataProvider, contextProvider);
  }

  /**
   * Parameter order follows the constructor; storeProvider supplies the AppMetadata and
   * dataProvider the HeaderSanitizer.
   */
  public static TransactionSourceHelper newInstance(AppMetadata store, HeaderSanitizer data,
      Context context) {
    return new TransactionSourceHelper(store, data, context);
  }

  @Override
  public TransactionSourceHelper get() {
    return newInstance(storeProvider.get(), dataProvider.get(), contextProvider.get());
  }
}
