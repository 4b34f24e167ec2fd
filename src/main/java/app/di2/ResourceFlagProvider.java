/*
 * Dagger factory for a Boolean flag that AppModule.isSmallScreen computes from Android Resources
 * fetched on each get().
 */
package app.di2;

import android.content.res.Resources;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ResourceFlagProvider implements Factory<Boolean> {
    private final AppModule module;
    private final Provider<Resources> provider;

    public ResourceFlagProvider(AppModule appModule, Provider<Resources> provider2) {
        this.module = appModule;
        this.provider = provider2;
    }

    public static ResourceFlagProvider create(AppModule appModule, Provider<Resources> provider2) {
        return new ResourceFlagProvider(appModule, provider2);
    }

    /**
     * Returns a primitive, so this static path cannot yield null.
     */
    public static boolean provideResourceFlag(AppModule appModule, Resources resources) {
        return appModule.isSmallScreen(resources);
    }

    @Override
    public Boolean get() {
        // The primitive boolean is autoboxed to Boolean to fit Factory<Boolean>.
        return provideResourceFlag(this.module, this.provider.get());
    }
}
