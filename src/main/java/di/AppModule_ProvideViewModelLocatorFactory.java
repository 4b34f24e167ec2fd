package di;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.ViewModelLocator;

public final class AppModule_ProvideViewModelLocatorFactory implements sv.e_2<ViewModelLocator> {
    /**
     * Delegates to AppModule.INSTANCE and routes the result through sv.j.f.
     */
    public static ViewModelLocator provideViewModelLocator(ViewModelProvider.Factory factory) {
        return sv.j.f(AppModule.INSTANCE.provideViewModelLocator(factory));
    }
}
