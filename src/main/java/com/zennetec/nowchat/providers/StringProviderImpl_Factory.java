/*
 * Builds a StringProviderImpl for Dagger. Each get() pulls a Resources instance from the held
 * provider and constructs a new StringProviderImpl from it. create wraps a provider in a factory,
 * and newInstance builds directly from a Resources.
 */
package com.zennetec.nowchat.providers;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringProviderImpl_Factory implements Factory<StringProviderImpl> {
  private final Provider<Resources> resourcesProvider;

  public StringProviderImpl_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringProviderImpl get() {
    return newInstance(resourcesProvider.get());
  }

  public static StringProviderImpl_Factory create(Provider<Resources> resourcesProvider) {
    return new StringProviderImpl_Factory(resourcesProvider);
  }

  public static StringProviderImpl newInstance(Resources resources) {
    return new StringProviderImpl(resources);
  }
}
