/*
 * Adapts a SqlDatabaseHelperFactoryProvider to the SupportHelperFactory interface by handing every
 * open-helper request to it.
 */
package com.zennetec.storage;

import dagger.internal.InstanceFactory;
import dagger.internal.Factory;

public final class SqlDatabaseHelperFactoryImpl implements SupportHelperFactory{
  private final SqlDatabaseHelperFactoryProvider provider;

  SqlDatabaseHelperFactoryImpl(SqlDatabaseHelperFactoryProvider provider) {
    this.provider = provider;
  }

  public static Factory<SupportHelperFactory> create(SqlDatabaseHelperFactoryProvider provider) {
    // Wrapping in InstanceFactory makes the Dagger factory return this same instance on every get.
    return InstanceFactory.create(new SqlDatabaseHelperFactoryImpl(provider));
  }

  @Override
  public SqlDatabase.DatabaseOpenHelper createOpenHelper(String name, int version) {
    return provider.getHelper(name, version);
  }
}
