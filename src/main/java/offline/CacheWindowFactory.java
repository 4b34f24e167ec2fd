/*
 * Dagger Factory for CacheExpiryPolicy, built from OfflinePreferences, a Date provider and a list
 * of integers.
 */
package offline;

import java.util.Date;
import java.util.List;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CacheWindowFactory implements Factory<CacheExpiryPolicy> {
    private final Provider<OfflinePreferences> preferencesProvider;
    /**
     * Handed to CacheExpiryPolicy as the provider itself rather than one resolved Date, so the
     * policy can ask it for a date whenever it needs one instead of holding the time of
     * construction.
     */
    private final Provider<Date> dateProvider;
    private final Provider<List<Integer>> indexesProvider;

    public CacheWindowFactory(Provider<OfflinePreferences> provider, Provider<Date> provider2, Provider<List<Integer>> provider3) {
        this.preferencesProvider = provider;
        this.dateProvider = provider2;
        this.indexesProvider = provider3;
    }

    public static CacheWindowFactory create(Provider<OfflinePreferences> provider, Provider<Date> provider2, Provider<List<Integer>> provider3) {
        return new CacheWindowFactory(provider, provider2, provider3);
    }

    public static CacheExpiryPolicy newInstance(OfflinePreferences offlinePreferences, Provider<Date> provider, List<Integer> list) {
        return new CacheExpiryPolicy(offlinePreferences, provider, list);
    }

    @Override
    public CacheExpiryPolicy get() {
        // Preferences and the integer list are resolved here, once per call; only dateProvider
        // passes through unresolved.
        return newInstance(this.preferencesProvider.get(), this.dateProvider, this.indexesProvider.get());
    }
}
