/*
 * Wires two providers into UploadObserver construction; newInstance() lets callers build one
 * directly from values they already hold, without going through the providers.
 */
package app.upload2;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new UploadObserver from a Context and a FileSizeFormatter on each get().
 */
public final class ContextDepFactory implements Factory<UploadObserver> {

    private final Provider<Context> contextProvider;
    /**
     * Provider for the FileSizeFormatter passed as the observer's second constructor argument.
     */
    private final Provider<FileSizeFormatter> depProvider;

    public ContextDepFactory(Provider<Context> contextProvider, Provider<FileSizeFormatter> depProvider) {
        this.contextProvider = contextProvider;
        this.depProvider = depProvider;
    }

    public static ContextDepFactory create(final Provider<Context> contextProvider, final Provider<FileSizeFormatter> depProvider) {
        return new ContextDepFactory(contextProvider, depProvider);
    }

    public static UploadObserver newInstance(final Context context, final FileSizeFormatter dep) {
        return new UploadObserver(context, dep);
    }

    @Override
    public UploadObserver get() {
        // The Context is fetched before the formatter, and the two are passed in the same order
        // that newInstance(context, dep) expects.
        return newInstance(contextProvider.get(), depProvider.get());
    }

}
