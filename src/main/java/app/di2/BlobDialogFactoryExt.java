/*
 * Supplies a BlobCache to Dagger with the same inputs as BlobDialogFactory, but through
 * AppModule.createBlobDiskCache instead of createBlobCache. get() passes a BlobDatabase and an
 * Integer size from two providers. The size is unboxed to int, so a null Integer throws
 * NullPointerException before the module runs. A null cache throws from checkNotNull.
 */
package app.di2;

import com.zennetec.mobilesky.utils.BlobCache;
import com.zennetec.mobilesky.utils.BlobDatabase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides a disk {@link BlobCache} backed by a {@link BlobDatabase}.
 *
 * @see AppModule#createBlobDiskCache(BlobDatabase, int)
 */
public final class BlobDialogFactoryExt implements Factory<BlobCache>
{
    private final AppModule module;
    private final Provider<BlobDatabase> blobDatabaseProvider;
    /**
     * Yields the maxSizeDefault value; it is unboxed to int on each get().
     */
    private final Provider<Integer> intProvider;

    public BlobDialogFactoryExt(
        final AppModule module,
        final Provider<BlobDatabase> blobDatabaseProvider,
        final Provider<Integer> intProvider)
    {
        this.module = module;
        this.blobDatabaseProvider = blobDatabaseProvider;
        this.intProvider = intProvider;
    }

    public static BlobDialogFactoryExt create(
        final AppModule module,
        final Provider<BlobDatabase> blobDatabaseProvider,
        final Provider<Integer> intProvider)
    {
        return new BlobDialogFactoryExt(module, blobDatabaseProvider, intProvider);
    }

    @SuppressWarnings("SameParameterValue")
    public static BlobCache provideBlobDiskCache(
        final AppModule module,
        final BlobDatabase blobDatabase,
        final int maxSizeDefault)
    {
        return Preconditions.checkNotNull(module.createBlobDiskCache(blobDatabase, maxSizeDefault));
    }

    @Override
    public BlobCache get()
    {
        // The database is resolved before the size, and both are resolved again on every call.
        return provideBlobDiskCache(module, blobDatabaseProvider.get(), intProvider.get());
    }
}
