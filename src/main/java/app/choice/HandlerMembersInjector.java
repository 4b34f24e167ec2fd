/*
 * Fills the injectable fields of a ChoiceFragment after the fragment already exists. The injector
 * holds four providers given at construction. injectMembers resolves three of them and passes the
 * theme-colour provider through unresolved, then hands each value to a public static setter that
 * writes one fragment field. The static setters can also be called on their own, so a single field
 * can be set without building the injector.
 */
package app.choice;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import javax.inject.Provider;
import dagger.MembersInjector;
import viewmodel.ProviderMapViewModelFactory;

public final class HandlerMembersInjector implements MembersInjector<ChoiceFragment> {
  private final javax.inject.Provider<Handler> mainThreadHandlerProvider;
  /**
   * Kept as a provider rather than a value because injectMembers passes it to the fragment as is,
   * so the fragment decides when and how often to call get().
   */
  private final Provider<ThemeColors> themeColorsProviderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;

  public HandlerMembersInjector(javax.inject.Provider<Handler> mainThreadHandlerProvider, Provider<ThemeColors> themeColorsProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.themeColorsProviderProvider = themeColorsProviderProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChoiceFragment> create(javax.inject.Provider<Handler> mainThreadHandlerProvider, Provider<ThemeColors> themeColorsProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
    return new HandlerMembersInjector(mainThreadHandlerProvider, themeColorsProviderProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get() on three providers once per injection, so each injected fragment receives whatever
   * those bindings return at that moment. Each write touches a different field, so their order
   * does not change the result.
   */
  @Override
  public void injectMembers(ChoiceFragment instance) {
    injectHandler(instance, mainThreadHandlerProvider.get());
    injectProvider(instance, themeColorsProviderProvider);
    injectLiveData(instance, themeColorsLiveDataProvider.get());
    injectTokenStore(instance, viewModelFactoryProvider.get());
  }

  public static void injectHandler(ChoiceFragment instance, Handler mainThreadHandler) {
    instance.mainThreadHandler = mainThreadHandler;
  }

  /**
   * Stores the provider itself, so the fragment's themeColors field holds a Provider, not a
   * resolved ThemeColors.
   */
  public static void injectProvider(ChoiceFragment instance,
      Provider<ThemeColors> themeColorsProvider) {
    instance.themeColors = themeColorsProvider;
  }

  public static void injectLiveData(ChoiceFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * This is the setter that injectMembers uses for the resolved view-model factory; it writes the
   * fragment's viewModelFactory field.
   */
  public static void injectTokenStore(ChoiceFragment instance, ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
