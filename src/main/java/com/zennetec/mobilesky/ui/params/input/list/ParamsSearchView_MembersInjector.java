/*
 * Sets ParamsSearchView's themeData field from a provider: injectMembers asks the provider for a
 * value on each call and hands it to injectThemeData, which assigns the package-private field
 * directly.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class ParamsSearchView_MembersInjector implements MembersInjector<ParamsSearchView> {
  private final javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider;

  public ParamsSearchView_MembersInjector(javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider) {
    this.themeDataProvider = themeDataProvider;
  }

  public static MembersInjector<ParamsSearchView> create(javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider) {
    return new ParamsSearchView_MembersInjector(themeDataProvider);
  }

  @Override
  public void injectMembers(ParamsSearchView instance) {
    // Each injection makes a new get call, so whether views share one LiveData depends on how the
    // provider is scoped.
    injectThemeData(instance, themeDataProvider.get());
  }

  public static void injectThemeData(ParamsSearchView instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }
}
