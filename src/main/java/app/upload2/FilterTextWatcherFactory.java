package app.upload2;

import dagger.internal.Factory;

/**
 * Stateless factory; get() builds a new FilesUtils on every call instead of reusing one.
 */
public final class FilterTextWatcherFactory implements Factory<FilesUtils> {

    public static FilterTextWatcherFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static FilesUtils create() {
        return new FilesUtils();
    }

    @Override
    public FilesUtils get() {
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
