/*
 * Builds a StringResolver from Android Resources. get() resolves the Resources provider and hands
 * the value through the static provideStringResolver to AppModule.INSTANCE; the factory keeps no
 * resolver.
 */
package di;

import android.content.res.Resources;

import text.StringResolver;

public final class AppModule_ProvideStringResolverFactory implements dagger.internal.Factory<StringResolver> {
    private final javax.inject.Provider<Resources> resourcesProvider;

    public AppModule_ProvideStringResolverFactory(javax.inject.Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public StringResolver get() {
        // The Resources are fetched on each call, not at construction.
        return provideStringResolver(resourcesProvider.get());
    }

    /**
     * Equivalent to the constructor; its position after get() has no effect.
     */
    public static AppModule_ProvideStringResolverFactory create(javax.inject.Provider<Resources> resourcesProvider) {
        return new AppModule_ProvideStringResolverFactory(resourcesProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static StringResolver provideStringResolver(Resources resources) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStringResolver(resources));
    }
}
