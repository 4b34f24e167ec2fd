/*
 * Writes SearchFragment's injected fields directly, which requires those fields to be
 * package-private or protected and this class to sit in the same package. injectMembers resolves
 * the adapter, keyboard manager and theme LiveData on each call. It stores the analytics provider
 * itself instead of its value, so the fragment fetches analytics only when a redirection is
 * confirmed.
 */
package app.search3;

import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
  private final javax.inject.Provider<NavigationAdapter> adapterProvider;
  private final Provider<AppseeAnalytics> analyticsProviderProvider;
  private final javax.inject.Provider<InputMethodManager> inputMethodManagerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> statusLiveDataProvider;

  /**
   * Only keeps the providers; none is queried until injectMembers runs, so one injector can fill
   * any number of fragments.
   */
  public SearchFragmentMembersInjector(javax.inject.Provider<NavigationAdapter> adapterProvider, Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<InputMethodManager> inputMethodManagerProvider, javax.inject.Provider<LiveData<ThemeColors>> statusLiveDataProvider) {
    this.adapterProvider = adapterProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.statusLiveDataProvider = statusLiveDataProvider;
  }

  public static MembersInjector<SearchFragment> create(javax.inject.Provider<NavigationAdapter> adapterProvider, Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<InputMethodManager> inputMethodManagerProvider, javax.inject.Provider<LiveData<ThemeColors>> statusLiveDataProvider) {
    return new SearchFragmentMembersInjector(adapterProvider, analyticsProviderProvider, inputMethodManagerProvider, statusLiveDataProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Each call asks the providers again; whether that yields new instances depends on how the
    // providers are scoped.
    injectAdapter(instance, adapterProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    injectStatusLiveData(instance, statusLiveDataProvider.get());
  }

  public static void injectAdapter(SearchFragment instance, NavigationAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectAnalyticsProvider(SearchFragment instance,
      Provider<AppseeAnalytics> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectInputMethodManager(SearchFragment instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectStatusLiveData(SearchFragment instance,
      LiveData<ThemeColors> statusLiveData) {
    instance.statusLiveData = statusLiveData;
  }
}
