/*
 * Dagger factory for AppMetadata: get() takes the current Context from its provider and builds a
 * new instance each time, rereading the manifest and possibly throwing the constructor's
 * RuntimeException; create and newAppMetadata expose the same steps statically.
 */
package app.core2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppMetadataProvider implements Factory<AppMetadata> {
    private final Provider<Context> contextProvider;

    public AppMetadataProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static AppMetadataProvider create(Provider<Context> provider) {
        return new AppMetadataProvider(provider);
    }

    public static AppMetadata newAppMetadata(Context context) {
        return new AppMetadata(context);
    }

    @Override
    public AppMetadata get() {
        return newAppMetadata(this.contextProvider.get());
    }
}
