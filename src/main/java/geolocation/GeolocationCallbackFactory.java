/*
 * Dagger factory for GeolocationCallback that pairs an instance-based get with static create and
 * provide helpers.
 */
package geolocation;

public final class GeolocationCallbackFactory implements dagger.internal.Factory<GeolocationCallback> {
  private final javax.inject.Provider<GeolocationRepository> repository;

  public GeolocationCallbackFactory(javax.inject.Provider<GeolocationRepository> repository) {
    this.repository = repository;
  }

  @Override
  public GeolocationCallback get() {
    // The repository provider is resolved on every call, and each call builds a new callback
    // instance.
    return provide(repository.get());
  }

  public static GeolocationCallbackFactory create(javax.inject.Provider<GeolocationRepository> repository) {
    return new GeolocationCallbackFactory(repository);
  }

  public static GeolocationCallback provide(GeolocationRepository repository) {
    return new GeolocationCallback(repository);
  }
}
