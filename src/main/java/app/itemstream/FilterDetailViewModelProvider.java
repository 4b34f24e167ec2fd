/*
 * Dagger factory for CellFilterFragmentViewModel. One lazily created factory instance, held in a
 * nested class, builds a new view model on every get call, with no dependencies.
 */
package app.itemstream;

import dagger.internal.Factory;

public final class FilterDetailViewModelProvider implements Factory<CellFilterFragmentViewModel> {
    public static FilterDetailViewModelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CellFilterFragmentViewModel createViewModel() {
        return new CellFilterFragmentViewModel();
    }

    @Override
    public CellFilterFragmentViewModel get() {
        return createViewModel();
    }

    private static final class InstanceHolder {
        private static final FilterDetailViewModelProvider INSTANCE = new FilterDetailViewModelProvider();
    }
}
