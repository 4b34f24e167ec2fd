/*
 * Dagger factory whose get() fetches a MisaLioDocumentLoader on each call and passes it, with the
 * module fixed at construction, to the static provideSyncStore.
 */
package app.di3;

import app.core2.AuthFlow;
import app.misalio.MisaLioDocumentLoader;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps a MisaLioDocumentLoader as an AuthFlow.SyncStore through AppModule2.provideTransferTarget.
 */
public final class SyncStoreFactory implements Factory<AuthFlow.SyncStore> {
    private final AppModule2 module;
    /**
     * Source of the loader that is handed to provideTransferTarget.
     */
    private final Provider<MisaLioDocumentLoader> storeProvider;

    public SyncStoreFactory(AppModule2 module, Provider<MisaLioDocumentLoader> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static SyncStoreFactory create(AppModule2 module, Provider<MisaLioDocumentLoader> storeProvider) {
        return new SyncStoreFactory(module, storeProvider);
    }

    public static AuthFlow.SyncStore provideSyncStore(AppModule2 instance, MisaLioDocumentLoader store) {
        // A null store from provideTransferTarget makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideTransferTarget(store));
    }

    @Override
    public AuthFlow.SyncStore get() {
        return provideSyncStore(module, storeProvider.get());
    }
}
