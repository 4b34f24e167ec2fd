/*
 * Dagger Factory for OfflineCacheTimes: get() builds a new one from the OfflinePreferences its
 * provider returns at that moment, and newInstance does the same with preferences already in hand.
 */
package offline;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CacheInfoFactory implements Factory<OfflineCacheTimes> {
    private final Provider<OfflinePreferences> prefsProvider;

    public CacheInfoFactory(Provider<OfflinePreferences> provider) {
        this.prefsProvider = provider;
    }

    public static CacheInfoFactory create(Provider<OfflinePreferences> provider) {
        return new CacheInfoFactory(provider);
    }

    public static OfflineCacheTimes newInstance(OfflinePreferences offlinePreferences) {
        return new OfflineCacheTimes(offlinePreferences);
    }

    @Override
    public OfflineCacheTimes get() {
        // Builds a fresh instance on every call; keeping one shared instance is left to whatever
        // scopes this binding.
        return newInstance(this.prefsProvider.get());
    }
}
