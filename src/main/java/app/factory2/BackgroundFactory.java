/*
 * Supplies an OverviewController by passing one OverviewState to
 * IndoorMapModule2.provideFentelinPropertiesProvider. The result has the type that
 * LargeServiceFactory takes as its resourceProvider input.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import fentelin.OverviewController;
import fentelin.OverviewState;

public final class BackgroundFactory implements Factory<OverviewController> {
  private final Provider<OverviewState> sourceProvider;

  public BackgroundFactory(Provider<OverviewState> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public OverviewController get() {
    // The state provider is queried on every call and nothing is cached, so the module method runs
    // once per get.
    return provideBackground(sourceProvider.get());
  }

  public static BackgroundFactory create(Provider<OverviewState> sourceProvider) {
    return new BackgroundFactory(sourceProvider);
  }

  /**
   * This static path lets a caller that already holds an OverviewState skip the provider. A null
   * from the module throws here instead of being returned.
   */
  public static OverviewController provideBackground(OverviewState source) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideFentelinPropertiesProvider(source));
  }
}
