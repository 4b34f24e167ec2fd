/*
 * Factory that holds a Context provider and hands out AssetReader instances; newInstance() builds
 * one from a Context that is already available.
 */
package app.upload2;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new AssetReader from the provided Context on each get().
 */
public final class ContextFactory implements Factory<AssetReader> {

    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(final Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static AssetReader newInstance(final Context context) {
        return new AssetReader(context);
    }

    @Override
    public AssetReader get() {
        // The Context is looked up from the provider on every call rather than once at
        // construction.
        return newInstance(contextProvider.get());
    }
}
