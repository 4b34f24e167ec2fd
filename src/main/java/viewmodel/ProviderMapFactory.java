package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import jx.a_2;

import sv.e_2;

/**
 * Builds the ViewModel factory from the provider map that is current when get() is called.
 */
public final class ProviderMapFactory implements e_2<ProviderMapViewModelFactory> {
  private final a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> providers;

  public ProviderMapFactory(
      a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> providers) {
    this.providers = providers;
  }

  public static ProviderMapFactory create(
      a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> providers) {
    return new ProviderMapFactory(providers);
  }

  public static ProviderMapViewModelFactory provide(
      Map<Class<? extends ViewModel>, a_2<ViewModel>> map) {
    return new ProviderMapViewModelFactory(map);
  }

  @Override
  public ProviderMapViewModelFactory get() {
    // The map is taken once per get(), so a factory built earlier keeps using the map it received.
    return provide(providers.get());
  }
}
