/*
 * Dagger factory creating a new Loader from a Context on each get(). The Context provider is
 * resolved only at that point, and provideLoader serves callers that already hold a Context.
 */
package app.state;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoaderFactory implements Factory<Loader> {
    private final Provider<Context> contextProvider;

    public LoaderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static LoaderFactory create(Provider<Context> contextProvider) {
        return new LoaderFactory(contextProvider);
    }

    public static Loader provideLoader(Context contextProvider) {
        return new Loader(contextProvider);
    }

    @Override
    public Loader get() {
        return provideLoader(this.contextProvider.get());
    }
}
