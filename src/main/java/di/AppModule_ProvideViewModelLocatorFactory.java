package di;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.ViewModelLocator;

public final class AppModule_ProvideViewModelLocatorFactory implements dagger.internal.Factory<ViewModelLocator> {
    /**
     * Delegates to AppModule.INSTANCE and routes the result through sv.j.f.
     */
    public static ViewModelLocator provideViewModelLocator(ViewModelProvider.Factory factory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideViewModelLocator(factory));
    }
}
