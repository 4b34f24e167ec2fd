/*
 * Builds a ViewModelFactory from a map of ViewModel classes to providers, and reads the map from
 * the wrapped provider on each get().
 */
package app.injection4;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import java.util.Map;

import dagger.internal.Factory;

/**
 * Wraps the ViewModel provider map in a ViewModelFactory; the component caches it so all activities share
 * one.
 */
public final class ViewModelMapFactory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider;

  public ViewModelMapFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
    this.provider = provider;
  }

  @Override
  public ViewModelFactory get() {
    return provideViewModels(provider.get());
  }

  public static ViewModelMapFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
    return new ViewModelMapFactory(provider);
  }

  public static ViewModelFactory provideViewModels(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> provider) {
    // The map's values are providers, not ViewModel instances. In the component it has a single
    // entry, ScanQrViewModel.class, mapped to a provider built from the DeviceRegistrationManager
    // factory.
    return new ViewModelFactory(provider);
  }
}
