/*
 * Produces the ConfigSource binding from Android Resources through
 * IndoorMapModule2.provideIndoorMapDefaultConfigurationProvider. Both
 * AlriRexLocationManagerProviderFactory and FentelinLocationFocusUseCaseFactory take a
 * ConfigSource.
 */
package app.factory2;

import android.content.res.Resources;
import app.config.ConfigSource;

public final class ResourcesProviderFactory implements dagger.internal.Factory<ConfigSource> {
    private final javax.inject.Provider<Resources> provider;

    public ResourcesProviderFactory(javax.inject.Provider<Resources> provider) {
        this.provider = provider;
    }

    public static ResourcesProviderFactory create(javax.inject.Provider<Resources> provider) {
        return new ResourcesProviderFactory(provider);
    }

    /**
     * Returns a ConfigSource built from the given Resources and null-checked before it is
     * returned.
     */
    public static ConfigSource provideResources(Resources resources) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule2.INSTANCE.provideIndoorMapDefaultConfigurationProvider(resources));
    }

    @Override
    public ConfigSource get() {
        // The Resources are fetched on every call, and the module runs each time.
        return provideResources(provider.get());
    }
}
