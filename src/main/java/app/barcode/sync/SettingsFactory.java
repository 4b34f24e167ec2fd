/*
 * Builds OfflineSupportChecker objects. Each get resolves the offline mode manager at once but
 * passes the ServerPropertiesPreferences provider through, so the checker obtains preferences only
 * when it calls that provider, not when it is created.
 */
package app.barcode.sync;

import javax.inject.Provider;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.res.OfflineModeManager;

import dagger.internal.Factory;

public final class SettingsFactory implements Factory<OfflineSupportChecker> {
  private final Provider<OfflineModeManager> settingsProvider;
  
  private final Provider<ServerPropertiesPreferences> preferencesProvider;
  
  public SettingsFactory(Provider<OfflineModeManager> settingsProvider, Provider<ServerPropertiesPreferences> preferencesProvider) {
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }
  
  public static SettingsFactory create(Provider<OfflineModeManager> settingsProvider, Provider<ServerPropertiesPreferences> preferencesProvider) {
    return new SettingsFactory(settingsProvider, preferencesProvider);
  }
  
  public static OfflineSupportChecker newInstance(OfflineModeManager offlineModeManager, Provider<ServerPropertiesPreferences> preferencesProvider) {
    return new OfflineSupportChecker(offlineModeManager, preferencesProvider);
  }
  
  @Override
  public OfflineSupportChecker get() {
    // Builds a new checker per call, and every checker from this factory shares the same
    // preferences provider.
    return newInstance(this.settingsProvider.get(), this.preferencesProvider);
  }
}
