/*
 * Dagger Factory that returns a new FilterViewModel on each get(); getInstance hands out one
 * shared factory, created lazily on first use by the holder class, whose class initialization the
 * JVM runs only once.
 */
package app.itemstream;

import com.zennetec.mobilesky.ui.documents.templates.filters.FilterViewModel;

import dagger.internal.Factory;

public final class FilterStateFactory implements Factory<FilterViewModel> {
    @Override
    public FilterViewModel get() {
        return newInstance();
    }

    public static FilterStateFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FilterViewModel newInstance() {
        return new FilterViewModel();
    }

    private static final class InstanceHolder {
        private static final FilterStateFactory INSTANCE = new FilterStateFactory();
    }
}
