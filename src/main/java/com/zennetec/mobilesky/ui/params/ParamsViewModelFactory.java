/*
 * Dagger Factory for ParamsViewModel. get() takes a ParamListService from the provider on each
 * call and returns a new view model built with it. create and newInstance offer the same steps as
 * static calls.
 */
package com.zennetec.mobilesky.ui.params;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.barcode.sync.ParamListService;

public final class ParamsViewModelFactory implements Factory<ParamsViewModel> {
  private final Provider<ParamListService> paramListServiceProvider;

  public ParamsViewModelFactory(Provider<ParamListService> paramListServiceProvider) {
    this.paramListServiceProvider = paramListServiceProvider;
  }

  public static ParamsViewModelFactory create(
      Provider<ParamListService> paramListServiceProvider) {
    return new ParamsViewModelFactory(paramListServiceProvider);
  }

  public static ParamsViewModel newInstance(ParamListService paramListManager) {
    return new ParamsViewModel(paramListManager);
  }

  @Override
  public ParamsViewModel get() {
    return newInstance(paramListServiceProvider.get());
  }
}
