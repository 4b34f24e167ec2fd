package app.mobile;

import app.core2.AppComponent;
import jx.a_2;
import sv.e_2;

/**
 * Factory for AppDataSource; every get() builds a new data source over the component returned at
 * that moment.
 */
public final class DataSourceProvider implements e_2<AppDataSource> {
  private final a_2<AppComponent> dataProvider;

  public DataSourceProvider(a_2<AppComponent> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static DataSourceProvider create(a_2<AppComponent> dataProvider) {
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
