/*
 * Builds ClipboardAccess from an Android Context. get() fetches the Context from its provider and
 * hands it to AppModule.INSTANCE.provideClipboardAccess, so the factory keeps neither a Context
 * nor a built object.
 */
package di;

import android.content.Context;

import clipboard.ClipboardAccess;

public final class AppModule_ProvideClipboardAccessFactory implements dagger.internal.Factory<ClipboardAccess> {
    private final javax.inject.Provider<Context> contextProvider;

    public AppModule_ProvideClipboardAccessFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Interchangeable with the constructor; neither one calls the provider.
     */
    public static AppModule_ProvideClipboardAccessFactory create(javax.inject.Provider<Context> contextProvider) {
        return new AppModule_ProvideClipboardAccessFactory(contextProvider);
    }

    /**
     * Delegates to AppModule.INSTANCE.provideClipboardAccess and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ClipboardAccess provideClipboardAccess(Context context) {
        // A null from the module ends in a NullPointerException here rather than reaching the
        // caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClipboardAccess(context));
    }

    @Override
    public ClipboardAccess get() {
        return provideClipboardAccess(contextProvider.get());
    }
}
