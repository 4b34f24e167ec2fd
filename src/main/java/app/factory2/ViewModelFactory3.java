/*
 * Builds valrolix.SgvViewFactory through IndoorMapModule2.provideMapMobileViewGenerator from theme
 * colors, an SgvItemCache, an analytics source and SettingsFlags. Unlike the other factories here,
 * get() hands two of its providers, the ThemeColors one and the analytics one, to the module
 * unresolved and resolves only the cache and the flags.
 */
package app.factory2;

import app.settings2.SettingsFlags;
import app.state.ThemeColors;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import sgv.cache.SgvItemCache;

public final class ViewModelFactory3 implements dagger.internal.Factory<valrolix.SgvViewFactory> {
    /**
     * Yields ThemeColors. The module receives this provider object itself, so no ThemeColors value
     * is read when get() runs.
     */
    private final javax.inject.Provider<ThemeColors> contextProvider;
    private final javax.inject.Provider<SgvItemCache> repositoryProvider;
    private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;
    private final javax.inject.Provider<SettingsFlags> sessionProvider;

    public ViewModelFactory3(javax.inject.Provider<ThemeColors> contextProvider, javax.inject.Provider<SgvItemCache> repositoryProvider, javax.inject.Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<SettingsFlags> sessionProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ViewModelFactory3 create(javax.inject.Provider<ThemeColors> contextProvider, javax.inject.Provider<SgvItemCache> repositoryProvider, javax.inject.Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<SettingsFlags> sessionProvider) {
        return new ViewModelFactory3(contextProvider, repositoryProvider, analyticsProvider, sessionProvider);
    }

    /**
     * The parameters are mixed: Provider objects for colors and analytics, plain values for cache
     * and flags. Keep this shape when changing the module signature.
     */
    public static valrolix.SgvViewFactory provideViewModel(javax.inject.Provider<ThemeColors> contextProvider, SgvItemCache cache, javax.inject.Provider<AppseeAnalytics> analyticsProvider, SettingsFlags flags) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideMapMobileViewGenerator(contextProvider, cache, analyticsProvider, flags));
    }

    @Override
    public valrolix.SgvViewFactory get() {
        // Only repositoryProvider and sessionProvider are resolved here, cache before flags. The
        // other two providers are passed on as they are.
        return provideViewModel(contextProvider, repositoryProvider.get(), analyticsProvider, sessionProvider.get());
    }
}
