package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.LiveData;

import state.ThemeColors;

import qv.b;

/**
 * Assigns the theme LiveData; this has to happen before the view is attached or themed.
 */
public final class ParamsSearchView_MembersInjector implements b<ParamsSearchView> {
  public static void injectThemeData(ParamsSearchView instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }
}
