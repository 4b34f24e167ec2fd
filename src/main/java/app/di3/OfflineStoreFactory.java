/*
 * Adapts a DocumentDataAdapter into an AuthFlow.DataAdapter through
 * AppModule2.provideTransferSource. get() resolves the DocumentDataAdapter on every call and
 * passes it with the stored module.
 */
package app.di3;

import app.core2.AuthFlow;
import app.core2.DocumentDataAdapter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineStoreFactory implements Factory<AuthFlow.DataAdapter> {
    private final AppModule2 module;

    /**
     * Source of the DocumentDataAdapter that is handed to provideTransferSource.
     */
    private final Provider<DocumentDataAdapter> databaseProvider;

    public OfflineStoreFactory(AppModule2 module,
                               Provider<DocumentDataAdapter> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AuthFlow.DataAdapter get() {
        return provideOfflineStore(module, databaseProvider.get());
    }

    public static OfflineStoreFactory create(AppModule2 module,
                                             Provider<DocumentDataAdapter> databaseProvider) {
        return new OfflineStoreFactory(module, databaseProvider);
    }

    public static AuthFlow.DataAdapter provideOfflineStore(AppModule2 instance,
                                                           DocumentDataAdapter database) {
        // A null adapter from provideTransferSource makes checkNotNullFromProvides throw
        // NullPointerException rather than be returned.
        return Preconditions.checkNotNullFromProvides(instance.provideTransferSource(database));
    }
}
