/*
 * Dagger factory whose product is a Single, not a String, so callers get the title by subscribing
 * to it. The DetailsSource is read fresh from its provider on every get().
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Single;
import app.upload2.DetailsSource;

/**
 * Supplies a Single<String> from ProviderHelpers.titleStream using the current DetailsSource.
 */
public final class ErrorMessageFactory implements Factory<Single<String>> {
  private final Provider<DetailsSource> resourceProvider;

  public ErrorMessageFactory(Provider<DetailsSource> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public Single<String> get() {
    return provideErrorMessage(resourceProvider.get());
  }

  public static ErrorMessageFactory create(Provider<DetailsSource> resourceProvider) {
    return new ErrorMessageFactory(resourceProvider);
  }

  public static Single<String> provideErrorMessage(DetailsSource resources) {
    // Only the Single itself is checked: checkNotNullFromProvides throws if titleStream returns
    // null, while the emitted string is not examined here.
    return Preconditions.checkNotNullFromProvides(ProviderHelpers.titleStream(resources));
  }
}
