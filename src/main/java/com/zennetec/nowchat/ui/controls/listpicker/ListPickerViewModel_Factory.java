/*
 * Produces ListPickerViewModel instances from a ListPickerRepo, a PlatformService and a
 * CoroutineDispatcher, each held behind a provider. get resolves the three providers and passes
 * the results, in that order, to newInstance, which calls the view model constructor, while create
 * only stores the providers.
 */
package com.zennetec.nowchat.ui.controls.listpicker;

import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.repo.ListPickerRepo;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ListPickerViewModel_Factory implements Factory<ListPickerViewModel> {
  private final Provider<ListPickerRepo> listPickerRepoProvider;

  private final Provider<PlatformService> platformServiceProvider;

  /**
   * The view model receives a plain CoroutineDispatcher, so which dispatcher it runs on is decided
   * by whatever binds this provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ListPickerViewModel_Factory(Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.listPickerRepoProvider = listPickerRepoProvider;
    this.platformServiceProvider = platformServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ListPickerViewModel get() {
    // Every call builds a new view model; nothing is cached in this factory.
    return newInstance(listPickerRepoProvider.get(), platformServiceProvider.get(), dispatcherProvider.get());
  }

  public static ListPickerViewModel_Factory create(
      Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ListPickerViewModel_Factory(listPickerRepoProvider, platformServiceProvider, dispatcherProvider);
  }

  public static ListPickerViewModel newInstance(ListPickerRepo listPickerRepo,
      PlatformService platformService, CoroutineDispatcher dispatcher) {
    return new ListPickerViewModel(listPickerRepo, platformService, dispatcher);
  }
}
