/*
 * Builds OfflineSettingsSyncer objects as a Dagger Factory, a new one on every get(). The
 * providers for OfflinePreferences2 and OfflineSettingsRepository are both handed over unresolved,
 * so creating a syncer creates neither dependency.
 */
package offline2;

import javax.inject.Provider;

import offline.OfflinePreferences2;
import offline.OfflineSettingsRepository;

import dagger.internal.Factory;

public final class SyncViewModelFactory implements Factory<OfflineSettingsSyncer> {
    private final Provider<OfflinePreferences2> sessionProvider;

    private final Provider<OfflineSettingsRepository> settingsProvider;

    public SyncViewModelFactory(Provider<OfflinePreferences2> sessionProvider, Provider<OfflineSettingsRepository> settingsProvider) {
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SyncViewModelFactory create(Provider<OfflinePreferences2> sessionProvider, Provider<OfflineSettingsRepository> settingsProvider) {
        return new SyncViewModelFactory(sessionProvider, settingsProvider);
    }

    public static OfflineSettingsSyncer provideInstance(Provider<OfflinePreferences2> sessionProvider, Provider<OfflineSettingsRepository> settingsProvider) {
        return new OfflineSettingsSyncer(sessionProvider, settingsProvider);
    }

    @Override
    public OfflineSettingsSyncer get() {
        // No provider's get() is called here, so this call does not require either dependency to
        // be constructible yet.
        return provideInstance(sessionProvider, settingsProvider);
    }
}
