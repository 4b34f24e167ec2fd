package app.upload2;

import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper;

import app.storage.FileVault2;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a WriteBackImageProcessor from a file vault and an image server parameter wrapper.
 */
public final class ImageParamFactory implements Factory<WriteBackImageProcessor> {

    private final Provider<FileVault2> repositoryProvider;

    private final Provider<ImageServerParamValueTestWrapper> wrapperProvider;

    public ImageParamFactory(Provider<FileVault2> repositoryProvider, Provider<ImageServerParamValueTestWrapper> wrapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.wrapperProvider = wrapperProvider;
    }

    public static ImageParamFactory create(final Provider<FileVault2> repositoryProvider, final Provider<ImageServerParamValueTestWrapper> wrapperProvider) {
        return new ImageParamFactory(repositoryProvider, wrapperProvider);
    }

    public static WriteBackImageProcessor newInstance(final FileVault2 repository, final ImageServerParamValueTestWrapper wrapper) {
        return new WriteBackImageProcessor(repository, wrapper);
    }

    @Override
    public WriteBackImageProcessor get() {
        // Each call pulls fresh values from both providers, so instances share nothing unless the
        // providers do.
        return newInstance(repositoryProvider.get(), wrapperProvider.get());
    }

}
