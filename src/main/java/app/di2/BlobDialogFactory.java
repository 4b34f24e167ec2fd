/*
 * Supplies a BlobCache to Dagger by passing a BlobDatabase and an Integer size from two providers
 * to AppModule.createBlobCache. The Integer is unboxed to int when get() calls provideBlobCache,
 * so a null from intProvider throws NullPointerException before the module is reached. A null
 * cache from the module also throws, from checkNotNull.
 */
package app.di2;

import com.zennetec.mobilesky.utils.BlobCache;
import com.zennetec.mobilesky.utils.BlobDatabase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides a {@link BlobCache} backed by a {@link BlobDatabase}.
 *
 * @see AppModule#createBlobCache(BlobDatabase, int)
 */
public final class BlobDialogFactory implements Factory<BlobCache>
{
    private final AppModule module;
    private final Provider<BlobDatabase> blobDatabaseProvider;
    /**
     * Source of the maxSizeDefault argument; whoever calls create chooses which Integer binding
     * feeds it.
     */
    private final Provider<Integer> intProvider;

    public BlobDialogFactory(
        final AppModule module,
        final Provider<BlobDatabase> blobDatabaseProvider,
        final Provider<Integer> intProvider)
    {
        this.module = module;
        this.blobDatabaseProvider = blobDatabaseProvider;
        this.intProvider = intProvider;
    }

    public static BlobDialogFactory create(
        AppModule module,
        Provider<BlobDatabase> blobDatabaseProvider,
        Provider<Integer> intProvider)
    {
        return new BlobDialogFactory(module, blobDatabaseProvider, intProvider);
    }

    @SuppressWarnings("SameParameterValue")
    public static BlobCache provideBlobCache(
        final AppModule module,
        final BlobDatabase blobDatabase,
        final int maxSizeDefault)
    {
        return Preconditions.checkNotNull(module.createBlobCache(blobDatabase, maxSizeDefault));
    }

    @Override
    public BlobCache get()
    {
        // Arguments are evaluated left to right, so the database is resolved before the size on
        // every call.
        return provideBlobCache(module, blobDatabaseProvider.get(), intProvider.get());
    }
}
