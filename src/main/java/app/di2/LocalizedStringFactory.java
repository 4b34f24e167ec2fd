/*
 * Dagger factory that produces the description as a Single<String>, which callers read by
 * subscribing. The DetailsSource behind it is fetched from its provider each time get() runs.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Single;
import app.upload2.DetailsSource;

/**
 * Supplies a Single<String> from ProviderHelpers.descriptionStream using the current
 * DetailsSource.
 */
public final class LocalizedStringFactory implements Factory<Single<String>> {
  private final Provider<DetailsSource> resourceProvider;

  public LocalizedStringFactory(Provider<DetailsSource> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public Single<String> get() {
    return provideLocalizedString(resourceProvider.get());
  }

  public static LocalizedStringFactory create(Provider<DetailsSource> resourceProvider) {
    return new LocalizedStringFactory(resourceProvider);
  }

  public static Single<String> provideLocalizedString(DetailsSource resources) {
    // checkNotNullFromProvides throws if descriptionStream returns a null Single; the emitted
    // string itself is not checked here.
    return Preconditions.checkNotNullFromProvides(ProviderHelpers.descriptionStream(resources));
  }
}
