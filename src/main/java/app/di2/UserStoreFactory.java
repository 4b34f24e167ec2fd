/*
 * Stateless Dagger factory for the SharedPreferencesProvider from
 * ProviderHelpers.provideDataStore. That value must be non-null, or checkNotNullFromProvides
 * throws.
 */
package app.di2;

import app.storage.SharedPreferencesProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserStoreFactory implements Factory<SharedPreferencesProvider> {
  @Override
  public SharedPreferencesProvider get() {
    return provideUserStore();
  }

  public static UserStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedPreferencesProvider provideUserStore() {
    return Preconditions.checkNotNullFromProvides(ProviderHelpers.provideDataStore());
  }

  /**
   * Holder idiom: INSTANCE is created on the first create() call and shared by every later call.
   */
  private static final class InstanceHolder {
    private static final UserStoreFactory INSTANCE = new UserStoreFactory();
  }
}
