/*
 * Returns a new SystemClock2 from every get through the static create. The factory itself is one
 * instance, built by the holder class on the first getInstance call.
 */
package app.di.providers2;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<SystemClock2> {

    public static SingletonProvider getInstance() {
        return SingletonProvider.SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final SingletonProvider instance = new SingletonProvider();
    }

    @Override
    public SystemClock2 get() {
        return  create();
    }

    public static SystemClock2 create() {
        return new SystemClock2();
    }
}
