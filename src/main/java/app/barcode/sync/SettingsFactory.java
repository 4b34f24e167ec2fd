package app.barcode.sync;

import jx.a_2;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.res.OfflineModeManager;

import sv.e_2;

/**
 * The OfflineModeManager is resolved eagerly, while the preferences are passed as a provider so
 * the checker resolves them only when it needs them.
 */
public final class SettingsFactory implements e_2<OfflineSupportChecker> {
  private final a_2<OfflineModeManager> settingsProvider;
  
  private final a_2<ServerPropertiesPreferences> preferencesProvider;
  
  public SettingsFactory(a_2<OfflineModeManager> settingsProvider, a_2<ServerPropertiesPreferences> preferencesProvider) {
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }
  
  public static SettingsFactory create(a_2<OfflineModeManager> settingsProvider, a_2<ServerPropertiesPreferences> preferencesProvider) {
    return new SettingsFactory(settingsProvider, preferencesProvider);
  }
  
  public static OfflineSupportChecker newInstance(OfflineModeManager offlineModeManager, a_2<ServerPropertiesPreferences> preferencesProvider) {
    return new OfflineSupportChecker(offlineModeManager, preferencesProvider);
  }
  
  @Override
  public OfflineSupportChecker get() {
    return newInstance(this.settingsProvider.get(), this.preferencesProvider);
  }
}
