/*
 * Supplies a File to Dagger by passing the Context from its provider to
 * AppModule.getAttachmentsDir and null-checking the result. The static method is named
 * provideCacheFile, but the directory comes from getAttachmentsDir. Each get() asks the module
 * again.
 */
package app.di2;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides a {@link File} for the given {@link Context}.
 *
 * @see AppModule#provideFile(Context)
 */
public final class ContextFileFactory implements Factory<File>
{
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public ContextFileFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextFileFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ContextFileFactory(module, contextProvider);
    }

    public static File provideCacheFile(AppModule module, Context context) {
        // A null directory throws NullPointerException here instead of reaching the injected code.
        return Preconditions.checkNotNull(module.getAttachmentsDir(context));
    }

    @Override
    public File get() {
        return provideCacheFile(module, contextProvider.get());
    }
}
