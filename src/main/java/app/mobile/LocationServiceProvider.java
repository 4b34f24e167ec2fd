package app.mobile;

import android.content.Context;

import app.core2.AppMetadata;
import jx.a_2;
import sv.e_2;

/**
 * Factory for TransactionSourceHelper. Metadata, config key and context are resolved at each
 * get(), so every call constructs a new helper instance.
 */
public final class LocationServiceProvider implements e_2<TransactionSourceHelper> {
  private final a_2<AppMetadata> storeProvider;

  private final a_2<ConfigKey> dataProvider;

  private final a_2<Context> contextProvider;

  public LocationServiceProvider(a_2<AppMetadata> storeProvider,
      a_2<ConfigKey> dataProvider, a_2<Context> contextProvider) {
    this.storeProvider = storeProvider;
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
  }

  public static LocationServiceProvider create(a_2<AppMetadata> storeProvider,
      a_2<ConfigKey> dataProvider, a_2<Context> contextProvider) {
    return new LocationServiceProvider(storeProvider, dataProvider, contextProvider);
  }

  public static TransactionSourceHelper newInstance(AppMetadata store, ConfigKey data,
      Context context) {
    return new TransactionSourceHelper(store, data, context);
  }

  @Override
  public TransactionSourceHelper get() {
    return newInstance(storeProvider.get(), dataProvider.get(), contextProvider.get());
  }
}
