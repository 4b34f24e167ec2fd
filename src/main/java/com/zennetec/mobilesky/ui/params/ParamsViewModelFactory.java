package com.zennetec.mobilesky.ui.params;

import factory.ObjectFactory;

import provider.ValueProvider;

import app.barcode.sync.ParamListService;

/**
 * Each get() builds a new ParamsViewModel from a freshly provided ParamListService; instances are
 * not cached here.
 */
public final class ParamsViewModelFactory implements ObjectFactory<ParamsViewModel> {
  private final ValueProvider<ParamListService> paramListServiceProvider;

  public ParamsViewModelFactory(ValueProvider<ParamListService> paramListServiceProvider) {
    this.paramListServiceProvider = paramListServiceProvider;
  }

  public static ParamsViewModelFactory create(
      ValueProvider<ParamListService> paramListServiceProvider) {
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
