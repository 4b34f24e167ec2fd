package app.inject;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Static setters that assign fragment fields directly, so the fields must not be private.
 */
public final class RankingFragmentMembersInjector implements MembersInjector<RankingFragment> {
  public static void injectStatusLiveData(RankingFragment instance, LiveData<ThemeColors> statusLiveData) {
    instance.statusLiveData = statusLiveData;
  }

  /**
   * The field written here is named status, and its type is the view model factory.
   */
  public static void injectStatus(RankingFragment instance, ProviderMapViewModelFactory status) {
    instance.status = status;
  }
}
