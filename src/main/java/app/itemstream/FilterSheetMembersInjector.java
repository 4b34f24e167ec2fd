/*
 * Dagger members injector that fills a FilterSheetFragment's package-private filterState and
 * viewModelFactory fields. Each injectMembers call takes a fresh value from both providers. The
 * static inject methods can also set one field on their own.
 */
package app.itemstream;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Injects the fields of a FilterSheetFragment.
 */
public final class FilterSheetMembersInjector implements MembersInjector<FilterSheetFragment> {
    private final javax.inject.Provider<LiveData<ThemeColors>> filterStateProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FilterSheetMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> filterStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.filterStateProvider = filterStateProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<FilterSheetFragment> create(javax.inject.Provider<LiveData<ThemeColors>> filterStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new FilterSheetMembersInjector(filterStateProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(FilterSheetFragment instance) {
        // Both fields must be filled before onCreate, which uses viewModelFactory, and before
        // onCreateView, which observes filterState.
        injectState(instance, filterStateProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Injected with filterState field directly.
     * @param instance A FilterSheetFragment instance
     * @param filterState A LiveData<ThemeColors> instance
     */
    public static void injectState(
            FilterSheetFragment instance, LiveData<ThemeColors> filterState) {
        instance.filterState = filterState;
    }

    /**
     * Injected with ViewModelProvider.Factory field directly.
     * @param instance A FilterSheetFragment instance
     * @param viewModelFactory A ViewModelProvider.Factory instance
     */
    public static void injectViewModelFactory(
            FilterSheetFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
