/*
 * Yields a LocationDao rather than the database itself: get() resolves the EnvironmentsDatabase,
 * and AppModule.provideLocationDao turns it into the DAO. The static method lets callers that
 * already hold a database skip the provider.
 */
package app.di2;

import app.location.LocationDao;

import javax.inject.Provider;

import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentsDatabaseProvider implements Factory<LocationDao> {
  private final AppModule module;

  private final Provider<EnvironmentsDatabase> environmentsDatabaseProvider;

  public EnvironmentsDatabaseProvider(AppModule module,
      Provider<EnvironmentsDatabase> environmentsDatabaseProvider) {
    this.module = module;
    this.environmentsDatabaseProvider = environmentsDatabaseProvider;
  }

  public static EnvironmentsDatabaseProvider create(AppModule module,
      Provider<EnvironmentsDatabase> environmentsDatabaseProvider) {
    return new EnvironmentsDatabaseProvider(module, environmentsDatabaseProvider);
  }

  public static LocationDao provideLocationDao(AppModule instance,
      EnvironmentsDatabase environmentsDatabase) {
    // A null DAO from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationDao(environmentsDatabase));
  }

  @Override
  public LocationDao get() {
    // The database provider is called on every get(); whether it hands back the same database
    // depends on how that provider is wrapped.
    return provideLocationDao(module, environmentsDatabaseProvider.get());
  }
}
