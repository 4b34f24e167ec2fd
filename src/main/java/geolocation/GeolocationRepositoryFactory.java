package geolocation;

import app.location.LocationDao;

/**
 * Provider for GeolocationRepository, built from a DAO and a database scheduler.
 */
public final class GeolocationRepositoryFactory implements sv.e_2<GeolocationRepository> {
  private final jx.a_2<LocationDao> locationStore;

  private final jx.a_2<ew.u_2> database;

  public GeolocationRepositoryFactory(jx.a_2<LocationDao> locationStore,
      jx.a_2<ew.u_2> database) {
    this.locationStore = locationStore;
    this.database = database;
  }

  @Override
  public GeolocationRepository get() {
    return provide(locationStore.get(), database.get());
  }

  public static GeolocationRepositoryFactory create(jx.a_2<LocationDao> locationStore,
      jx.a_2<ew.u_2> database) {
    return new GeolocationRepositoryFactory(locationStore, database);
  }

  /**
   * The constructor is package-private, so code outside the package creates repositories through
   * this method.
   */
  public static GeolocationRepository provide(LocationDao locationStore, ew.u_2 database) {
    return new GeolocationRepository(locationStore, database);
  }
}
