/*
 * Builds a new DialogPresenter on each get(), resolving the ThemedDialogBuilderFactory provider at
 * that moment and passing the instance in. create only wraps the provider without calling it.
 */
package com.zennetec.mobilesky.utils;

import app.res.ThemedDialogBuilderFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceProviderFactory implements Factory<DialogPresenter> {
  private final Provider<ThemedDialogBuilderFactory> provider;

  public ServiceProviderFactory(Provider<ThemedDialogBuilderFactory> provider) {
    this.provider = provider;
  }

  @Override
  public DialogPresenter get() {
    return newInstance(provider.get());
  }

  public static ServiceProviderFactory create(Provider<ThemedDialogBuilderFactory> provider) {
    return new ServiceProviderFactory(provider);
  }

  public static DialogPresenter newInstance(ThemedDialogBuilderFactory builderFactory) {
    return new DialogPresenter(builderFactory);
  }
}
