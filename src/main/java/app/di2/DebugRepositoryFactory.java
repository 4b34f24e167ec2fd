/*
 * Supplies a RecordListener that the module derives from a NetworkMetricsRepository via
 * toDebugHost. get() fetches the repository from debugHelperProvider on every call and passes it
 * to the static provideDebugRepository, which callers can also use directly.
 */
package app.di2;

import app.core2.RecordListener;
import com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository;

public final class DebugRepositoryFactory implements dagger.internal.Factory<RecordListener> {
    private final AppModule component;
    /**
     * Yields the NetworkMetricsRepository input; it is queried once per get() and nothing is
     * cached here.
     */
    private final javax.inject.Provider<NetworkMetricsRepository> debugHelperProvider;

    public DebugRepositoryFactory(AppModule component, javax.inject.Provider<NetworkMetricsRepository> debugHelperProvider) {
        this.component = component;
        this.debugHelperProvider = debugHelperProvider;
    }

    public static DebugRepositoryFactory create(AppModule component, javax.inject.Provider<NetworkMetricsRepository> debugHelperProvider) {
        return new DebugRepositoryFactory(component, debugHelperProvider);
    }

    /**
     * A null from toDebugHost throws NullPointerException, so callers never see null.
     */
    public static RecordListener provideDebugRepository(AppModule component, NetworkMetricsRepository networkMetricsRepository) {
        // The toDebugHost result is passed through Preconditions.checkNotNullFromProvides before it
        // is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.toDebugHost(networkMetricsRepository));
    }

    @Override
    public RecordListener get() {
        return provideDebugRepository(component, debugHelperProvider.get());
    }
}
