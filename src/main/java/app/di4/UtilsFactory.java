package app.di4;

import com.zennetec.mobilesky.utils.AppPreferences;

import app.language.SettingsLanguageViewModel;

import sv.e_2;
import sv.j;

/**
 * Provider-based factory: each get() reads preferences from the provider and builds a new view
 * model.
 */
public final class UtilsFactory implements e_2<SettingsLanguageViewModel> {
  private final jx.a_2<AppPreferences> utilsProvider;

  public UtilsFactory(jx.a_2<AppPreferences> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  @Override
  public SettingsLanguageViewModel get() {
    return provideInstance(utilsProvider.get());
  }

  public static SettingsLanguageViewModel provideInstance(AppPreferences preferences) {
    // The view model comes from the preference store factory, wrapped by j.f.
    return j.f(SettingsFactory.INSTANCE.createPreferenceStore(preferences));
  }

  public static UtilsFactory create(jx.a_2<AppPreferences> utilsProvider) {
    return new UtilsFactory(utilsProvider);
  }
}
