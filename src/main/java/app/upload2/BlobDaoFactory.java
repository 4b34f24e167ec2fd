package app.upload2;

import app.core2.AppMetadata;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a BlobDao from AppMetadata on each get(). The metadata is fetched from the provider on
 * every call.
 */
public final class BlobDaoFactory implements Factory<BlobDao> {

    private final Provider<AppMetadata> metadataProvider;

    public BlobDaoFactory(Provider<AppMetadata> metadataProvider) {
        this.metadataProvider = metadataProvider;
    }

    public static BlobDaoFactory create(final Provider<AppMetadata> metadataProvider) {
        return new BlobDaoFactory(metadataProvider);
    }

    public static BlobDao newInstance(final AppMetadata metadata) {
        return new BlobDao(metadata);
    }

    @Override
    public BlobDao get() {
        return newInstance(metadataProvider.get());
    }

}
