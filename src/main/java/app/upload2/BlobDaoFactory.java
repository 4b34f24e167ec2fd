package app.upload2;

import app.core2.AppMetadata;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a UrlHostParser from AppMetadata on each get(). The metadata is fetched from the provider on
 * every call.
 */
public final class BlobDaoFactory implements Factory<UrlHostParser> {

    private final Provider<AppMetadata> metadataProvider;

    public BlobDaoFactory(Provider<AppMetadata> metadataProvider) {
        this.metadataProvider = metadataProvider;
    }

    public static BlobDaoFactory create(final Provider<AppMetadata> metadataProvider) {
        return new BlobDaoFactory(metadataProvider);
    }

    public static UrlHostParser newInstance(final AppMetadata metadata) {
        return new UrlHostParser(metadata);
    }

    @Override
    public UrlHostParser get() {
        return newInstance(metadataProvider.get());
    }

}
