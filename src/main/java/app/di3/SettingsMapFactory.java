/*
 * Supplies a Map of String to Object that AppModule2.buildAnalyticsParams builds from AppMetadata,
 * which is fetched again on each get().
 */
package app.di3;

import java.util.Map;

import app.core2.AppMetadata;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsMapFactory implements Factory<Map<String, Object>> {
    private final AppModule2 module;
    private final Provider<AppMetadata> dataProvider;

    public SettingsMapFactory(AppModule2 module, Provider<AppMetadata> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static SettingsMapFactory create(AppModule2 module, Provider<AppMetadata> dataProvider) {
        return new SettingsMapFactory(module, dataProvider);
    }

    public static Map<String, Object> provideSettings(AppModule2 module, AppMetadata metadata) {
        // A null map from buildAnalyticsParams makes checkNotNullFromProvides throw
        // NullPointerException; an empty map passes through unchanged.
        return Preconditions.checkNotNullFromProvides(module.buildAnalyticsParams(metadata));
    }

    @Override
    public Map<String, Object> get() {
        return provideSettings(module, dataProvider.get());
    }
}
