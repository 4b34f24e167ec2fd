/*
 * Dagger factory supplying a PerformanceTracker that AppModule.toEnvironmentStore builds from a
 * DebugTraceManager pulled from its Provider on each get().
 */
package app.di2;

import javax.inject.Provider;
import app.core2.PerformanceTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di.factories3.DebugTraceManager;

public final class ConfigProvider implements Factory<PerformanceTracker> {
    private final AppModule module;
    private final Provider<DebugTraceManager> provider;

    public ConfigProvider(AppModule appModule, Provider<DebugTraceManager> provider2) {
        this.module = appModule;
        this.provider = provider2;
    }

    public static ConfigProvider create(AppModule appModule, Provider<DebugTraceManager> provider2) {
        return new ConfigProvider(appModule, provider2);
    }

    public static PerformanceTracker provideConfig(AppModule appModule, DebugTraceManager debugTraceManager) {
        // checkNotNullFromProvides makes a null result from the module fail here with a
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(appModule.toEnvironmentStore(debugTraceManager));
    }

    @Override
    public PerformanceTracker get() {
        // Nothing is stored, so each call asks the module again.
        return provideConfig(this.module, this.provider.get());
    }
}
