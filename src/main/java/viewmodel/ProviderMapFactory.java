/*
 * Builds a ProviderMapViewModelFactory from the map that links each ViewModel class to its
 * provider. get resolves the map provider on every call and wraps the result in a new factory;
 * provide is the static path that takes an already resolved map.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProviderMapFactory implements Factory<ProviderMapViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers;

  public ProviderMapFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
    this.providers = providers;
  }

  public static ProviderMapFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
    return new ProviderMapFactory(providers);
  }

  public static ProviderMapViewModelFactory provide(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return new ProviderMapViewModelFactory(map);
  }

  @Override
  public ProviderMapViewModelFactory get() {
    return provide(providers.get());
  }
}
