/*
 * Builds SqlDatabase.DatabaseOpenHelper objects from a context, a cursor factory and an error
 * handler, each supplied by an injected Provider. The database name and version come from the
 * caller of getHelper. The other three inputs are fetched anew from their providers on every call.
 */
package com.zennetec.storage;

import android.content.Context;

import javax.inject.Provider;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class SqlDatabaseHelperFactoryProvider {
  private final Provider<Context> contextProvider;

  private final Provider<SQLiteDatabase.CursorFactory> cursorFactoryProvider;

  private final Provider<DatabaseErrorHandler> errorHandlerProvider;

  public SqlDatabaseHelperFactoryProvider(Provider<Context> contextProvider,
      Provider<SQLiteDatabase.CursorFactory> cursorFactoryProvider,
      Provider<DatabaseErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.cursorFactoryProvider = cursorFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SqlDatabaseHelperFactoryProvider create(Provider<Context> contextProvider,
      Provider<SQLiteDatabase.CursorFactory> cursorFactoryProvider,
      Provider<DatabaseErrorHandler> errorHandlerProvider) {
    return new SqlDatabaseHelperFactoryProvider(contextProvider, cursorFactoryProvider, errorHandlerProvider);
  }

  public static SqlDatabase.DatabaseOpenHelper newSqlDatabaseHelper(Context context, String name,
      SQLiteDatabase.CursorFactory cursorFactory, int version, DatabaseErrorHandler errorHandler) {
    // The argument order differs from getHelper: the cursor factory sits between the name and the
    // version.
    return new SqlDatabase.DatabaseOpenHelper(context, name, cursorFactory, version, errorHandler);
  }

  public SqlDatabase.DatabaseOpenHelper getHelper(String name, int version) {
    // Each call queries all three providers again and constructs a new helper, so nothing is
    // cached here per database name.
    return newSqlDatabaseHelper(contextProvider.get(), name, cursorFactoryProvider.get(), version, errorHandlerProvider.get());
  }
}
