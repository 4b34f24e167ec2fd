/*
 * Supplies OfflineSnackbarManager objects. The factory is a single shared object, created when
 * getInstance first touches the holder class, but each get() still builds a new manager.
 */
package offline2;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<OfflineSnackbarManager> {
    private static final class SingletonHolder {
        private static final SingletonFactory instance = new SingletonFactory();
    }

    public static SingletonFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static OfflineSnackbarManager createInstance() {
        return new OfflineSnackbarManager();
    }

    @Override
    public OfflineSnackbarManager get() {
        return createInstance();
    }
}
