/*
 * Supplies a FeatureToggle made by AppModule.provideRuntimeContext from a Context. The module
 * instance is fixed at construction, while the Context is fetched from its provider on each get().
 */
package app.di3;

import android.content.Context;

import app.core2.FeatureToggle;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextServiceFactory2 implements Factory<FeatureToggle> {
    private final AppModule storageModule;
    private final Provider<Context> contextProvider;

    public ContextServiceFactory2(AppModule storageModule, Provider<Context> contextProvider) {
        this.storageModule = storageModule;
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory2 create(AppModule storageModule, Provider<Context> contextProvider) {
        return new ContextServiceFactory2(storageModule, contextProvider);
    }

    public static FeatureToggle provideServiceContext(AppModule instance, Context baseContext) {
        // A null FeatureToggle from provideRuntimeContext makes checkNotNullFromProvides throw
        // NullPointerException instead of being handed out.
        return Preconditions.checkNotNullFromProvides(instance.provideRuntimeContext(baseContext));
    }

    @Override
    public FeatureToggle get() {
        return provideServiceContext(storageModule, contextProvider.get());
    }
}
