/*
 * Fills the dependency fields of a ListPickerBottomSheetFragment that already exists, instead of
 * supplying them to a constructor. injectMembers reads each of five providers once and passes the
 * value to a matching static setter, and each setter assigns one field directly. The setters can
 * also be called alone to set a single field. create only wraps the providers, so nothing is
 * resolved until injectMembers runs.
 */
package com.zennetec.nowchat.ui.controls.listpicker;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ListPickerBottomSheetFragment_MembersInjector implements MembersInjector<ListPickerBottomSheetFragment> {
  /**
   * Held unresolved; get is only called inside injectMembers, once for each fragment injected.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<ListPickerRepo> listPickerRepoProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ProgressViewBuilderFactory> progressViewFactoryProvider;

  public ListPickerBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider, Provider<Moshi> moshiProvider,
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
    this.moshiProvider = moshiProvider;
    this.progressViewFactoryProvider = progressViewFactoryProvider;
  }

  public static MembersInjector<ListPickerBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider, Provider<Moshi> moshiProvider,
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider) {
    return new ListPickerBottomSheetFragment_MembersInjector(viewModelFactoryProvider, themingManagerProvider, listPickerRepoProvider, moshiProvider, progressViewFactoryProvider);
  }

  @Override
  public void injectMembers(ListPickerBottomSheetFragment instance) {
    // Fields are set in a fixed order: view model factory, theming manager, repo, Moshi, then
    // progress view factory; if a provider throws, the fields after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectListPickerRepo(instance, listPickerRepoProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectProgressViewFactory(instance, progressViewFactoryProvider.get());
  }

  public static void injectViewModelFactory(ListPickerBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so the fragment's field must be visible from this package rather
    // than private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemingManager(ListPickerBottomSheetFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectListPickerRepo(ListPickerBottomSheetFragment instance,
      ListPickerRepo listPickerRepo) {
    instance.listPickerRepo = listPickerRepo;
  }

  public static void injectMoshi(ListPickerBottomSheetFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectProgressViewFactory(ListPickerBottomSheetFragment instance,
      ProgressViewBuilderFactory progressViewFactory) {
    instance.progressViewFactory = progressViewFactory;
  }
}
