/*
 * Fills three fields of an already created HourPickerDialogFragment for Dagger. injectMembers
 * resolves each provider once per call and hands the values to the static inject methods, which
 * can also be called alone to set one field. The fragment's field names differ from the parameter
 * names: the LiveData<Boolean> goes into isDark, GeolocationPreferences into
 * geolocationPreferences and ThemeColors into themeColors.
 */
package app.hourpicker;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import geolocation.GeolocationPreferences;

import dagger.MembersInjector;

public final class ViewStateInjector implements MembersInjector<HourPickerDialogFragment> {
  private final javax.inject.Provider<GeolocationPreferences> handlerProvider;
  private final javax.inject.Provider<LiveData<Boolean>> loadingProvider;
  private final javax.inject.Provider<ThemeColors> sourceProvider;

  public ViewStateInjector(javax.inject.Provider<GeolocationPreferences> handlerProvider, javax.inject.Provider<LiveData<Boolean>> loadingProvider, javax.inject.Provider<ThemeColors> sourceProvider) {
    this.handlerProvider = handlerProvider;
    this.loadingProvider = loadingProvider;
    this.sourceProvider = sourceProvider;
  }

  public static MembersInjector<HourPickerDialogFragment> create(javax.inject.Provider<GeolocationPreferences> handlerProvider, javax.inject.Provider<LiveData<Boolean>> loadingProvider, javax.inject.Provider<ThemeColors> sourceProvider) {
    return new ViewStateInjector(handlerProvider, loadingProvider, sourceProvider);
  }

  @Override
  public void injectMembers(HourPickerDialogFragment instance) {
    // Each injection takes fresh values from the providers and assigns them in the order handler,
    // loading, source.
    injectHandler(instance, handlerProvider.get());
    injectLoading(instance, loadingProvider.get());
    injectSource(instance, sourceProvider.get());
  }

  public static void injectHandler(HourPickerDialogFragment instance,
      GeolocationPreferences handler) {
    instance.geolocationPreferences = handler;
  }

  public static void injectLoading(HourPickerDialogFragment instance,
      LiveData<Boolean> loading) {
    instance.isDark = loading;
  }

  public static void injectSource(HourPickerDialogFragment instance,
      ThemeColors source) {
    instance.themeColors = source;
  }
}
