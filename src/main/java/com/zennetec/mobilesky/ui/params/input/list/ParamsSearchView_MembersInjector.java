package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.LiveData;

import state.ThemeColors;

import dagger.MembersInjector;

/**
 * Assigns the theme LiveData; this has to happen before the view is attached or themed.
 */
public final class ParamsSearchView_MembersInjector implements MembersInjector<ParamsSearchView> {
  public static void injectThemeData(ParamsSearchView instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }
}
