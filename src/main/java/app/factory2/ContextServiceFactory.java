/*
 * Supplies CacheSizeProvider by passing a Context to CoreModule.provideOfflineStorage, so it draws
 * on CoreModule rather than either indoor map module.
 */
package app.factory2;

import android.content.Context;
import app.resids.CacheSizeProvider;

public final class ContextServiceFactory implements dagger.internal.Factory<CacheSizeProvider> {
    private final javax.inject.Provider<Context> provider;

    public ContextServiceFactory(javax.inject.Provider<Context> provider) {
        this.provider = provider;
    }

    public static ContextServiceFactory create(javax.inject.Provider<Context> provider) {
        return new ContextServiceFactory(provider);
    }

    public static CacheSizeProvider provideService(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.CoreModule.INSTANCE.provideOfflineStorage(context));
    }

    @Override
    public CacheSizeProvider get() {
        // The Context is resolved again on every get(), and the module method is called each time.
        return provideService(provider.get());
    }
}
