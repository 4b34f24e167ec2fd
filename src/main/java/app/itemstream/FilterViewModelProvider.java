/*
 * Dagger factory for FilterListViewModel. A single lazily created factory instance returns a new
 * view model on every get, with no dependencies.
 */
package app.itemstream;

import dagger.internal.Factory;

public final class FilterViewModelProvider implements Factory<FilterListViewModel> {
    public static FilterViewModelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FilterListViewModel createViewModel() {
        return new FilterListViewModel();
    }

    @Override
    public FilterListViewModel get() {
        return createViewModel();
    }

    private static final class InstanceHolder {
        private static final FilterViewModelProvider INSTANCE = new FilterViewModelProvider();
    }
}
