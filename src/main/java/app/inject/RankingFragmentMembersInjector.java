/*
 * Fills a RankingFragment's two fields from providers: a LiveData of ThemeColors goes into
 * statusLiveData, and a ProviderMapViewModelFactory goes into status. injectMembers resolves both
 * providers and calls the static helpers, which can also be used on their own.
 */
package app.inject;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

public final class RankingFragmentMembersInjector implements MembersInjector<RankingFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> statusLiveDataProvider;
  private final javax.inject.Provider<ProviderMapViewModelFactory> statusProvider;

  public RankingFragmentMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> statusLiveDataProvider, javax.inject.Provider<ProviderMapViewModelFactory> statusProvider) {
    this.statusLiveDataProvider = statusLiveDataProvider;
    this.statusProvider = statusProvider;
  }

  public static MembersInjector<RankingFragment> create(javax.inject.Provider<LiveData<ThemeColors>> statusLiveDataProvider, javax.inject.Provider<ProviderMapViewModelFactory> statusProvider) {
    return new RankingFragmentMembersInjector(statusLiveDataProvider, statusProvider);
  }

  /**
   * The LiveData is assigned first, then the factory; neither helper reads the other field.
   */
  @Override
  public void injectMembers(RankingFragment instance) {
    injectStatusLiveData(instance, statusLiveDataProvider.get());
    injectStatus(instance, statusProvider.get());
  }

  public static void injectStatusLiveData(RankingFragment instance, LiveData<ThemeColors> statusLiveData) {
    instance.statusLiveData = statusLiveData;
  }

  public static void injectStatus(RankingFragment instance, ProviderMapViewModelFactory status) {
    instance.status = status;
  }
}
