/*
 * Supplies MenuHider objects built from the ViewModelProvider.Factory returned by its single
 * provider on each get().
 */
package com.zennetec.nowchat.utilities;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MenuHider_Factory implements Factory<MenuHider> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MenuHider_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Each call resolves the view-model factory and wraps it in a new MenuHider; sharing of that
  // factory depends on its own binding.
  @Override
  public MenuHider get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static MenuHider_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MenuHider_Factory(viewModelFactoryProvider);
  }

  public static MenuHider newInstance(ViewModelProvider.Factory viewModelFactory) {
    return new MenuHider(viewModelFactory);
  }
}
