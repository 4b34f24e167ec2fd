package app.mobile;

import app.core2.AppComponent;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for AppDataSource; every get() builds a new data source over the component returned at
 * that moment.
 */
public final class DataSourceProvider implements Factory<AppDataSource> {
  private final Provider<AppComponent> dataProvider;

  public DataSourceProvider(Provider<AppComponent> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static DataSourceProvider create(Provider<AppComponent> dataProvider) {
    return new DataSourceProvider(dataProvider);
  }

  public static AppDataSource newInstance(AppComponent data) {
    return new AppDataSource(data);
  }

  @Override
  public AppDataSource get() {
    return newInstance(dataProvider.get());
  }
}
