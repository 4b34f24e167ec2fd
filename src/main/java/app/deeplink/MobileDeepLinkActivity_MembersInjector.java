/*
 * Fills two fields of a MobileDeepLinkActivity through Dagger. injectMembers reads a LiveData of
 * Boolean into isDark, then a ProviderMapViewModelFactory into viewModelFactory, each through its
 * static setter.
 */
package app.deeplink;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

public final class MobileDeepLinkActivity_MembersInjector implements MembersInjector<MobileDeepLinkActivity> {
  /**
   * Supplies a LiveData holder rather than a plain Boolean.
   */
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
  private final javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;

  public MobileDeepLinkActivity_MembersInjector(javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
    this.isDarkProvider = isDarkProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MobileDeepLinkActivity> create(javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
    return new MobileDeepLinkActivity_MembersInjector(isDarkProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MobileDeepLinkActivity instance) {
    // The order is fixed: isDark is set before the view-model factory. If the first provider
    // throws, viewModelFactory is not set by this call.
    injectIsDark(instance, isDarkProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectIsDark(MobileDeepLinkActivity instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  /**
   * Typed by ProviderMapViewModelFactory, as in the DeepLinkFragment injector, rather than by the
   * generic ViewModelProvider.Factory.
   */
  public static void injectViewModelFactory(MobileDeepLinkActivity instance,
      ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
