/*
 * Supplies the one injected field of a PinKeyboardView. injectMembers takes a LiveData of
 * ThemeColors from the stored provider and writes it through injectViewState.
 */
package com.zennetec.mobilesky.ui.pin.view;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;

import app.state.ThemeColors;

public final class PinKeyboardViewMembersInjector implements MembersInjector<PinKeyboardView> {
  private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;

  public PinKeyboardViewMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider) {
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<PinKeyboardView> create(javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider) {
    return new PinKeyboardViewMembersInjector(viewStateProvider);
  }

  @Override
  public void injectMembers(PinKeyboardView instance) {
    injectViewState(instance, viewStateProvider.get());
  }

  /**
   * Assigns the field directly, which works because viewState in the view has package visibility.
   */
  public static void injectViewState(PinKeyboardView instance, LiveData<ThemeColors> viewState) {
    instance.viewState = viewState;
  }
}
