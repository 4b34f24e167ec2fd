package offline;

import app.storage.SqlStorage;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new BarChartProvider around the resolved SqlStorage on every get().
 */
public final class ParserFactory implements Factory<BarChartProvider> {
  private final Provider<SqlStorage> sqlStorage;

  public ParserFactory(Provider<SqlStorage> sqlStorage) {
    this.sqlStorage = sqlStorage;
  }

  public static ParserFactory create(Provider<SqlStorage> sqlStorage) {
    return new ParserFactory(sqlStorage);
  }

  public static BarChartProvider newParser(SqlStorage sqlStorage) {
    return new BarChartProvider(sqlStorage);
  }

  @Override
  public BarChartProvider get() {
    return newParser(sqlStorage.get());
  }
}
