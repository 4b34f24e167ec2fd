package app.di2;

import android.media.MediaMetadataRetriever;

import dagger.internal.Preconditions;

/**
 * This class provides a {@link MediaMetadataRetriever} object.
 *
 * @see AppModule#provideMediaMetadataRetriever()
 */
public final class MediaMetadataRetrieverFactory
{
    /**
     * Only a static method, with no Factory instance. A null retriever from the module throws
     * here.
     */
    public static MediaMetadataRetriever provideMediaMetadataRetriever(AppModule appModule)
    {
        return Preconditions.checkNotNull(appModule.createMetadataRetriever());
    }
}
