package app.upload2;

import dagger.internal.Factory;

/**
 * Stateless factory; get() builds a new FilterTextWatcher on every call instead of reusing one.
 */
public final class FilterTextWatcherFactory implements Factory<FilterTextWatcher> {

    public static FilterTextWatcherFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static FilterTextWatcher create() {
        return new FilterTextWatcher();
    }

    @Override
    public FilterTextWatcher get() {
        return create();
    }

    /**
     * Holder idiom: the shared factory is created lazily on first getInstance() call,
     * thread-safely through class initialisation.
     */
    private static final class InstanceHolder {
        private static final FilterTextWatcherFactory instance = new FilterTextWatcherFactory();
    }

}
