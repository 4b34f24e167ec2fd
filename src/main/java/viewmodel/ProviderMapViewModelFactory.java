/*
 * Creates ViewModels for the androidx ViewModelProvider by looking up a provider in a
 * class-to-provider map. It tries an exact key first, then the first key that is a subtype of the
 * requested class, and throws IllegalArgumentException if neither exists.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ProviderMapViewModelFactory implements ViewModelProvider.Factory {
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

  public ProviderMapViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    this.providers = providers;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Provider provider = providers.get(modelClass);
    if (provider == null) {
      // No exact match: take the first provider registered for a subtype of the requested class
      for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : providers.entrySet()) {
        // If several keys are subtypes of the requested class, which one is chosen depends on the
        // map's iteration order.
        if (modelClass.isAssignableFrom(entry.getKey())) {
          provider = entry.getValue();
          break;
        }
      }
    }
    if (provider == null) throw new IllegalArgumentException("unknown model class " + modelClass);
    try {
      // Any exception thrown by the provider is rethrown wrapped in a RuntimeException.
      return (T) provider.get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
