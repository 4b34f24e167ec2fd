/*
 * Creates a LocalSource from a Context and a FileStorage. The factory holds a provider for each
 * and resolves both on every get(). It passes them through the static provideLocalSource to
 * AppModule.INSTANCE.
 */
package di;

import android.content.Context;

import source.LocalSource;
import storage.FileStorage;

public final class AppModule_ProvideLocalSourceFactory implements dagger.internal.Factory<LocalSource> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<FileStorage> fileStorageProvider;

    /**
     * Stores providers only; nothing is resolved here.
     */
    public AppModule_ProvideLocalSourceFactory(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<FileStorage> fileStorageProvider) {
        this.contextProvider = contextProvider;
        this.fileStorageProvider = fileStorageProvider;
    }

    /**
     * Equivalent to the constructor.
     */
    public static AppModule_ProvideLocalSourceFactory create(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<FileStorage> fileStorageProvider) {
        return new AppModule_ProvideLocalSourceFactory(contextProvider, fileStorageProvider);
    }

    /**
     * The Context comes first and the storage second, matching
     * AppModule.INSTANCE.provideLocalSource. The result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static LocalSource provideLocalSource(Context context, FileStorage fileStorage) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalSource(context, fileStorage));
    }

    @Override
    public LocalSource get() {
        // The Context is requested before the FileStorage; if the first provider throws, storage
        // is never requested.
        return provideLocalSource(contextProvider.get(), fileStorageProvider.get());
    }
}
