/*
 * Dagger factory with a single dependency. create and the constructor only keep the SqlStorage
 * provider, and newParser lets a caller that already holds a storage instance build the bridge
 * without the factory.
 */
package offline;

import app.storage.SqlStorage;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new DatabaseJsBridge around the resolved SqlStorage on every get().
 */
public final class ParserFactory implements Factory<DatabaseJsBridge> {
  private final Provider<SqlStorage> sqlStorage;

  public ParserFactory(Provider<SqlStorage> sqlStorage) {
    this.sqlStorage = sqlStorage;
  }

  public static ParserFactory create(Provider<SqlStorage> sqlStorage) {
    return new ParserFactory(sqlStorage);
  }

  public static DatabaseJsBridge newParser(SqlStorage sqlStorage) {
    return new DatabaseJsBridge(sqlStorage);
  }

  @Override
  public DatabaseJsBridge get() {
    return newParser(sqlStorage.get());
  }
}
