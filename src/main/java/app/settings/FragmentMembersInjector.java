/*
 * Fills the five injectable fields of a ThemeSettingsFragment after construction. The injector
 * keeps one provider per field. injectMembers calls get() on each provider once and hands the
 * result to a public static setter that writes one field, so every injected fragment gets whatever
 * the bindings return at that time. The static setters work without an injector instance.
 */
package app.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import app.theme4.ThemeRepository;
import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<ThemeSettingsFragment> {
  private final javax.inject.Provider<SettingsAccessibilityVoiceOver> settingsAccessibilityVoiceOverProvider;
  private final javax.inject.Provider<ThemeViewHolderBinder> settingsThemeViewHolderBinderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ThemeRepository> themeDataSourceProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public FragmentMembersInjector(javax.inject.Provider<SettingsAccessibilityVoiceOver> settingsAccessibilityVoiceOverProvider, javax.inject.Provider<ThemeViewHolderBinder> settingsThemeViewHolderBinderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemeRepository> themeDataSourceProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.settingsAccessibilityVoiceOverProvider = settingsAccessibilityVoiceOverProvider;
    this.settingsThemeViewHolderBinderProvider = settingsThemeViewHolderBinderProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.themeDataSourceProvider = themeDataSourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory with the constructor's parameter order; it returns a new injector on each call.
   */
  public static MembersInjector<ThemeSettingsFragment> create(javax.inject.Provider<SettingsAccessibilityVoiceOver> settingsAccessibilityVoiceOverProvider, javax.inject.Provider<ThemeViewHolderBinder> settingsThemeViewHolderBinderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ThemeRepository> themeDataSourceProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FragmentMembersInjector(settingsAccessibilityVoiceOverProvider, settingsThemeViewHolderBinderProvider, themeColorsLiveDataProvider, themeDataSourceProvider, viewModelFactoryProvider);
  }

  /**
   * Each setter writes a distinct field, so the order has no effect on the final state. A provider
   * that throws stops the later fields from being set, while the earlier ones stay written.
   */
  @Override
  public void injectMembers(ThemeSettingsFragment instance) {
    injectListener(instance, settingsAccessibilityVoiceOverProvider.get());
    injectConfig(instance, settingsThemeViewHolderBinderProvider.get());
    injectState(instance, themeColorsLiveDataProvider.get());
    injectDispatcher(instance, themeDataSourceProvider.get());
    injectFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectListener(ThemeSettingsFragment instance,
      SettingsAccessibilityVoiceOver settingsAccessibilityVoiceOver) {
    instance.settingsAccessibilityVoiceOver = settingsAccessibilityVoiceOver;
  }

  /**
   * Writes the view-holder binder into settingsThemeViewHolderBinder. Setters in this class are
   * matched to fields by parameter type.
   */
  public static void injectConfig(ThemeSettingsFragment instance,
      ThemeViewHolderBinder settingsThemeViewHolderBinder) {
    instance.settingsThemeViewHolderBinder = settingsThemeViewHolderBinder;
  }

  /**
   * The LiveData goes into the field named themeColors, so that field holds a LiveData wrapper
   * rather than a plain ThemeColors value.
   */
  public static void injectState(ThemeSettingsFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColors = themeColorsLiveData;
  }

  /**
   * Writes the ThemeRepository into themeRepository; the parameter name differs from the field but
   * refers to the same object.
   */
  public static void injectDispatcher(ThemeSettingsFragment instance, ThemeRepository themeDataSource) {
    instance.themeRepository = themeDataSource;
  }

  /**
   * The field is typed as the general ViewModelProvider.Factory, so any factory bound to that
   * interface can be supplied here.
   */
  public static void injectFactory(ThemeSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
