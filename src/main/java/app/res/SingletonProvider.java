/*
 * Supplies RxJavaPluginsWrapper objects for injection. Only the factory is shared; each get or
 * createInstance call builds a new wrapper.
 */
package app.res;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<RxJavaPluginsWrapper> {

    @Override
    public RxJavaPluginsWrapper get() {
        return createInstance();
    }

    /**
     * The holder class defers creating INSTANCE until getInstance first loads it.
     */
    private static final class SingletonHolder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    public static SingletonProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static RxJavaPluginsWrapper createInstance() {
        return new RxJavaPluginsWrapper();
    }
}
