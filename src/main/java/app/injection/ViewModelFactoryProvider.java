/*
 * Builds a ViewModelFactory2 from a map of view-model classes to their providers. get() resolves
 * the map and constructs a new factory on each call; DaggerAppComponent wraps this Factory in
 * DoubleCheck, so that component makes only one.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import java.util.Map;

import dagger.internal.Factory;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory2> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    this.viewModelProviders = viewModelProviders;
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    return new ViewModelFactoryProvider(viewModelProviders);
  }

  public static ViewModelFactory2 provideViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    // Only the map is passed on; none of its providers is called at this point.
    return new ViewModelFactory2(viewModels);
  }

  @Override
  public ViewModelFactory2 get() {
    return provideViewModelFactory(viewModelProviders.get());
  }
}
