/*
 * Maps a DirectionUiModelMapper to NavigationDataUiMapper through
 * IndoorMapModule2.provideNavigationDataUiModelFactory. The result has the type CompositeFactory
 * takes as its second input.
 */
package app.factory2;

import app.navigation4.NavigationDataUiMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import fentelin.direction.DirectionUiModelMapper;

public final class SettingsFactory implements Factory<NavigationDataUiMapper> {
  private final Provider<DirectionUiModelMapper> helperProvider;

  public SettingsFactory(Provider<DirectionUiModelMapper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public NavigationDataUiMapper get() {
    // Each call resolves the mapper and rebuilds the result through the module.
    return provideSettings(helperProvider.get());
  }

  public static SettingsFactory create(Provider<DirectionUiModelMapper> helperProvider) {
    return new SettingsFactory(helperProvider);
  }

  public static NavigationDataUiMapper provideSettings(DirectionUiModelMapper helper) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule2.INSTANCE.provideNavigationDataUiModelFactory(helper));
  }
}
