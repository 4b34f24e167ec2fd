package geolocation;

/**
 * Provider that builds a GeolocationCallback from a repository provider.
 */
public final class GeolocationCallbackFactory implements sv.e_2<GeolocationCallback> {
  private final jx.a_2<GeolocationRepository> repository;

  public GeolocationCallbackFactory(jx.a_2<GeolocationRepository> repository) {
    this.repository = repository;
  }

  @Override
  public GeolocationCallback get() {
    // The repository is resolved on every get, so each call builds a new callback.
    return provide(repository.get());
  }

  public static GeolocationCallbackFactory create(jx.a_2<GeolocationRepository> repository) {
    return new GeolocationCallbackFactory(repository);
  }

  /**
   * The constructor is package-private, so code outside the package creates callbacks through this
   * method.
   */
  public static GeolocationCallback provide(GeolocationRepository repository) {
    return new GeolocationCallback(repository);
  }
}
