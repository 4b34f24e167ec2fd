package app.di2;

import app.core2.RecordListener;
import com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository;

/**
 * Supplies a RecordListener that the module builds from the network metrics repository.
 */
public final class DebugRepositoryFactory implements sv.e_2<RecordListener> {
    private final AppModule component;
    private final jx.a_2<NetworkMetricsRepository> debugHelperProvider;

    public DebugRepositoryFactory(AppModule component, jx.a_2<NetworkMetricsRepository> debugHelperProvider) {
        this.component = component;
        this.debugHelperProvider = debugHelperProvider;
    }

    public static DebugRepositoryFactory create(AppModule component, jx.a_2<NetworkMetricsRepository> debugHelperProvider) {
        return new DebugRepositoryFactory(component, debugHelperProvider);
    }

    public static RecordListener provideDebugRepository(AppModule component, NetworkMetricsRepository networkMetricsRepository) {
        // The toDebugHost result is passed through sv.j.f before it is returned.
        return sv.j.f(component.toDebugHost(networkMetricsRepository));
    }

    @Override
    public RecordListener get() {
        return provideDebugRepository(component, debugHelperProvider.get());
    }
}
