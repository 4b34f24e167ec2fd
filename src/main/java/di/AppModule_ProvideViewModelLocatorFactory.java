/*
 * Builds a ViewModelLocator from a ViewModelProvider.Factory. get() resolves the factory provider
 * and passes the value through the static provideViewModelLocator to AppModule.INSTANCE. The class
 * has no create(), so it is built with its public constructor.
 */
package di;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import viewmodel.ViewModelLocator;

public final class AppModule_ProvideViewModelLocatorFactory implements dagger.internal.Factory<ViewModelLocator> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public AppModule_ProvideViewModelLocatorFactory(Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ViewModelLocator get() {
        return provideViewModelLocator(factoryProvider.get());
    }
    /**
     * Delegates to AppModule.INSTANCE and routes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ViewModelLocator provideViewModelLocator(ViewModelProvider.Factory factory) {
        // Throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideViewModelLocator(factory));
    }
}
