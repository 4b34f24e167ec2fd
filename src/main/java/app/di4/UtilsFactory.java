/*
 * Builds the SettingsLanguageViewModel for Dagger from AppPreferences. get() pulls the preferences
 * from the injected provider on every call and hands them to the static provideInstance, which
 * asks SettingsFactory.INSTANCE.createPreferenceStore for the model.
 */
package app.di4;

import com.zennetec.mobilesky.utils.AppPreferences;

import app.language.SettingsLanguageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsFactory implements Factory<SettingsLanguageViewModel> {
  private final javax.inject.Provider<AppPreferences> utilsProvider;

  /**
   * The provider is only stored here and is not resolved until get() runs, so create() and this
   * constructor behave the same.
   */
  public UtilsFactory(javax.inject.Provider<AppPreferences> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  @Override
  public SettingsLanguageViewModel get() {
    return provideInstance(utilsProvider.get());
  }

  public static SettingsLanguageViewModel provideInstance(AppPreferences preferences) {
    // The view model comes from the preference store factory, wrapped by
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SettingsFactory.INSTANCE.createPreferenceStore(preferences));
  }

  public static UtilsFactory create(javax.inject.Provider<AppPreferences> utilsProvider) {
    return new UtilsFactory(utilsProvider);
  }
}
