package com.zennetec.mobilesky.ui.pin.view;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;

import state.ThemeColors;

/**
 * Fills the theme data that PinKeyboardView observes once attached.
 */
public final class PinKeyboardViewMembersInjector implements MembersInjector<PinKeyboardView> {
  public static void injectViewState(PinKeyboardView instance, LiveData<ThemeColors> viewState) {
    instance.viewState = viewState;
  }
}
