/*
 * Shared, lazily created factory that hands out a new Clock on every get(); create() returns the
 * same singleton as getInstance() rather than a new factory.
 */
package app.upload2;

import dagger.internal.Factory;

public final class ClockFactory implements Factory<Clock> {

    public static ClockFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static ClockFactory create() {
        return getInstance();
    }

    public static Clock newInstance() {
        return new Clock();
    }

    @Override
    public Clock get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final ClockFactory instance = new ClockFactory();
    }

}
