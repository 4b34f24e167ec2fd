/*
 * Dagger factory that builds GeolocationRepository from a DAO provider and a scheduler provider,
 * with static create and provide helpers that mirror the constructors.
 */
package geolocation;

import app.location.LocationDao;

public final class GeolocationRepositoryFactory implements dagger.internal.Factory<GeolocationRepository> {
  private final javax.inject.Provider<LocationDao> locationStore;

  private final javax.inject.Provider<io.reactivex.rxjava3.core.Scheduler> database;

  public GeolocationRepositoryFactory(javax.inject.Provider<LocationDao> locationStore,
      javax.inject.Provider<io.reactivex.rxjava3.core.Scheduler> database) {
    this.locationStore = locationStore;
    this.database = database;
  }

  @Override
  public GeolocationRepository get() {
    // Both providers are resolved on every call, and each call returns a new repository that uses
    // the scheduler resolved at that moment.
    return provide(locationStore.get(), database.get());
  }

  public static GeolocationRepositoryFactory create(javax.inject.Provider<LocationDao> locationStore,
      javax.inject.Provider<io.reactivex.rxjava3.core.Scheduler> database) {
    return new GeolocationRepositoryFactory(locationStore, database);
  }

  public static GeolocationRepository provide(LocationDao locationStore, io.reactivex.rxjava3.core.Scheduler database) {
    return new GeolocationRepository(locationStore, database);
  }
}
