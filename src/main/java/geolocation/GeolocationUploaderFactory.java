/*
 * Dagger factory that builds GeolocationUploader from providers for the repository, the
 * preferences, the REST manager and a token Single, with static create and provide helpers.
 */
package geolocation;

import app.core2.ServiceNowManager;

public final class GeolocationUploaderFactory implements dagger.internal.Factory<GeolocationUploader> {
  private final javax.inject.Provider<GeolocationRepository> repository;

  private final javax.inject.Provider<GeolocationPreferences> preferences;

  private final javax.inject.Provider<ServiceNowManager> restClientProvider;

  private final javax.inject.Provider<io.reactivex.rxjava3.core.Single<String>> tokenProvider;

  public GeolocationUploaderFactory(javax.inject.Provider<GeolocationRepository> repository,
      javax.inject.Provider<GeolocationPreferences> preferences, javax.inject.Provider<ServiceNowManager> restClientProvider,
      javax.inject.Provider<io.reactivex.rxjava3.core.Single<String>> tokenProvider) {
    this.repository = repository;
    this.preferences = preferences;
    this.restClientProvider = restClientProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public GeolocationUploader get() {
    // The preferences provider is passed on unresolved so that the uploader reads preferences at
    // upload time; the repository, the REST manager and the token Single are resolved once, here.
    return provide(repository.get(), preferences, restClientProvider.get(), tokenProvider.get());
  }

  public static GeolocationUploaderFactory create(javax.inject.Provider<GeolocationRepository> repository,
      javax.inject.Provider<GeolocationPreferences> preferences, javax.inject.Provider<ServiceNowManager> restClientProvider,
      javax.inject.Provider<io.reactivex.rxjava3.core.Single<String>> tokenProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new GeolocationUploaderFactory(repository, preferences, restClientProvider, tokenProvider);
  }

  public static GeolocationUploader provide(GeolocationRepository repository,
      javax.inject.Provider<GeolocationPreferences> preferences, ServiceNowManager restClientProvider,
      io.reactivex.rxjava3.core.Single<String> tokenProvider) {
    // Each call builds a new uploader, and each uploader has its own CompositeDisposable.
    return new GeolocationUploader(repository, preferences, restClientProvider, tokenProvider);
  }
}
