/*
 * Dagger factory that yields the AccountManagerDatabase by handing a RoomDatabaseProvider to
 * AppModule.accountDatabase. get() pulls a provider value and calls the static
 * provideAccountDatabase, which the generated component can also call directly with an
 * already-resolved argument. Nothing is cached here, so each get() asks the module again.
 */
package app.di3;

import com.zennetec.sdk.auth.AccountManagerDatabase;
import app.storage.RoomDatabaseProvider;

public final class AccountDatabaseFactory implements dagger.internal.Factory<AccountManagerDatabase> {
  /**
   * Module instance whose accountDatabase method does the actual building.
   */
  private final AppModule module;

  private final javax.inject.Provider<RoomDatabaseProvider> databaseProvider;

  public AccountDatabaseFactory(AppModule module,
      javax.inject.Provider<RoomDatabaseProvider> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static AccountDatabaseFactory create(AppModule module,
      javax.inject.Provider<RoomDatabaseProvider> databaseProvider) {
    return new AccountDatabaseFactory(module, databaseProvider);
  }

  public static AccountManagerDatabase provideAccountDatabase(AppModule instance,
      RoomDatabaseProvider builder) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.accountDatabase(builder));
  }

  @Override
  public AccountManagerDatabase get() {
    return provideAccountDatabase(module, databaseProvider.get());
  }
}
