/*
 * Supplies a BundleCache to Dagger. get() pulls a BlobCache and DebugPreferences from their
 * providers, in that order, and passes both to AppModule.createImageCache, then null-checks the
 * result. Both BlobDialogFactory and BlobDialogFactoryExt produce BlobCache, so the provider given
 * to create decides which BlobCache backs the bundle cache.
 */
package app.di2;

import com.zennetec.mobilesky.utils.BlobCache;
import com.zennetec.mobilesky.utils.BundleCache;

import javax.inject.Provider;
import app.di.debug.DebugPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides a {@link BundleCache} built on a {@link BlobCache}.
 *
 * @see AppModule#createImageCache(BlobCache, DebugPreferences)
 */
public final class BundleCacheFactory implements Factory<BundleCache>
{
    private final AppModule module;
    private final Provider<BlobCache> provider;
    /**
     * Resolved on every get(), so each new cache receives the DebugPreferences current at that
     * call.
     */
    private final Provider<DebugPreferences> debugPreferencesProvider;

    public BundleCacheFactory(
        final AppModule module,
        final Provider<BlobCache> provider,
        final Provider<DebugPreferences> debugPreferencesProvider)
    {
        this.module = module;
        this.provider = provider;
        this.debugPreferencesProvider = debugPreferencesProvider;
    }

    public static BundleCacheFactory create(
        AppModule module,
        Provider<BlobCache> provider,
        Provider<DebugPreferences> debugPreferencesProvider)
    {
        return new BundleCacheFactory(module, provider, debugPreferencesProvider);
    }

    public static BundleCache provideBundleCache(
        final AppModule module,
        final BlobCache blobCache,
        final DebugPreferences debugPreferences)
    {
        // A null result from createImageCache throws NullPointerException here.
        return Preconditions.checkNotNull(module.createImageCache(blobCache, debugPreferences));
    }

    @Override
    public BundleCache get()
    {
        return provideBundleCache(module, provider.get(), debugPreferencesProvider.get());
    }
}
