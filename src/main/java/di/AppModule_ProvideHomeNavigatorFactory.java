/*
 * Produces a HomeNavigator from a ContentIndex and FeatureFlags. Both come from providers held by
 * the factory and are resolved on each get(). They are then passed to
 * AppModule.INSTANCE.provideHomeNavigator through the static method.
 */
package di;

import feature.FeatureFlags;
import home.HomeNavigator;
import index.ContentIndex;

public final class AppModule_ProvideHomeNavigatorFactory implements dagger.internal.Factory<HomeNavigator> {
    private final javax.inject.Provider<ContentIndex> contentIndexProvider;
    private final javax.inject.Provider<FeatureFlags> featureFlagsProvider;

    /**
     * Only stores the providers.
     */
    public AppModule_ProvideHomeNavigatorFactory(javax.inject.Provider<ContentIndex> contentIndexProvider,
            javax.inject.Provider<FeatureFlags> featureFlagsProvider) {
        this.contentIndexProvider = contentIndexProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    /**
     * Wraps the constructor; no provider is called yet.
     */
    public static AppModule_ProvideHomeNavigatorFactory create(javax.inject.Provider<ContentIndex> contentIndexProvider,
            javax.inject.Provider<FeatureFlags> featureFlagsProvider) {
        return new AppModule_ProvideHomeNavigatorFactory(contentIndexProvider, featureFlagsProvider);
    }

    /**
     * The index comes first and the flags second, matching AppModule.INSTANCE.provideHomeNavigator.
     * The result goes through Preconditions.checkNotNullFromProvides.
     */
    public static HomeNavigator provideHomeNavigator(ContentIndex contentIndex, FeatureFlags featureFlags) {
        // A null result from the module becomes a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHomeNavigator(contentIndex, featureFlags));
    }

    @Override
    public HomeNavigator get() {
        // The index provider runs before the flags provider; if the first throws, the second is
        // never called.
        return provideHomeNavigator(contentIndexProvider.get(), featureFlagsProvider.get());
    }
}
