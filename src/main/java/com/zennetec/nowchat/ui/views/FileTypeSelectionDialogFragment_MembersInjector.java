/*
 * Injects three fields into a FileTypeSelectionDialogFragment that was created elsewhere. Each
 * `injectMembers` call asks the stored providers for fresh values and writes them through static
 * setters. The androidInjector goes through DaggerAppCompatDialogFragment_MembersInjector, and the
 * view-model factory and theming manager go through this class's own setters. The class holds no
 * state besides the three providers, so one injector can serve any number of fragments.
 */
package com.zennetec.nowchat.ui.views;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills fields on an existing fragment: the DaggerAppCompatDialogFragment_MembersInjector step
 * first, then the view-model factory, then theming.
 */
public final class FileTypeSelectionDialogFragment_MembersInjector implements MembersInjector<FileTypeSelectionDialogFragment> {
  /**
   * Its value goes to DaggerAppCompatDialogFragment_MembersInjector rather than to a setter in
   * this class, because the field it fills belongs to that dagger.android support base type.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public FileTypeSelectionDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  /**
   * If any provider throws, the fields after it stay unset, and the writes already made are not
   * undone.
   */
  @Override
  public void injectMembers(FileTypeSelectionDialogFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
  }

  public static MembersInjector<FileTypeSelectionDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new FileTypeSelectionDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, themingManagerProvider);
  }

  /**
   * Plain assignment with no null check, also open to any caller in this package.
   */
  public static void injectThemingManager(FileTypeSelectionDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectViewModelFactory(FileTypeSelectionDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
