package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import state.ThemeColors;
import dagger.MembersInjector;

/**
 * Sets fields directly on the fragment, so those fields must stay visible to this package.
 */
public final class ParamViewModelInjector implements MembersInjector<MultiEntryReviewFragment> {

  public static void injectLiveData(MultiEntryReviewFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(MultiEntryReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
