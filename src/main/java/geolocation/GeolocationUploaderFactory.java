package geolocation;

import app.core2.ServiceNowManager;

/**
 * Provider for GeolocationUploader; preferences are handed over as a provider while the other
 * dependencies are resolved in get.
 */
public final class GeolocationUploaderFactory implements sv.e_2<GeolocationUploader> {
  private final jx.a_2<GeolocationRepository> repository;

  private final jx.a_2<GeolocationPreferences> preferences;

  private final jx.a_2<ServiceNowManager> restClientProvider;

  private final jx.a_2<ew.v_2<String>> tokenProvider;

  public GeolocationUploaderFactory(jx.a_2<GeolocationRepository> repository,
      jx.a_2<GeolocationPreferences> preferences, jx.a_2<ServiceNowManager> restClientProvider,
      jx.a_2<ew.v_2<String>> tokenProvider) {
    this.repository = repository;
    this.preferences = preferences;
    this.restClientProvider = restClientProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public GeolocationUploader get() {
    // The preferences provider itself is passed through unresolved, so the uploader reads the
    // current preferences on each upload.
    return provide(repository.get(), preferences, restClientProvider.get(), tokenProvider.get());
  }

  public static GeolocationUploaderFactory create(jx.a_2<GeolocationRepository> repository,
      jx.a_2<GeolocationPreferences> preferences, jx.a_2<ServiceNowManager> restClientProvider,
      jx.a_2<ew.v_2<String>> tokenProvider) {
    return new GeolocationUploaderFactory(repository, preferences, restClientProvider, tokenProvider);
  }

  /**
   * The constructor is package-private, so code outside the package builds uploaders through this
   * method.
   */
  public static GeolocationUploader provide(GeolocationRepository repository,
      jx.a_2<GeolocationPreferences> preferences, ServiceNowManager restClientProvider,
      ew.v_2<String> tokenProvider) {
    return new GeolocationUploader(repository, preferences, restClientProvider, tokenProvider);
  }
}
