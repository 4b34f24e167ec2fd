package app.mobile;

import app.core2.AppComponent;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for OfflineCacheHeaderInterceptor; every get() builds a new data source over the component returned at
 * that moment.
 */
public final class DataSourceProvider implements Factory<OfflineCacheHeaderInterceptor> {
  private final Provider<AppComponent> dataProvider;

  public DataSourceProvider(Provider<AppComponent> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static DataSourceProvider create(Provider<AppComponent> dataProvider) {
    return new DataSourceProvider(dataProvider);
  }

  public static OfflineCacheHeaderInterceptor newInstance(AppComponent data) {
    return new OfflineCacheHeaderInterceptor(data);
  }

  @Override
  public OfflineCacheHeaderInterceptor get() {
    return newInstance(dataProvider.get());
  }
}
