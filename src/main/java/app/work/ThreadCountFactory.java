/*
 * Dagger factory for an Integer whose value comes from
 * WorkManagerSetup.Companion.getErrorLogLevel(). One shared factory instance is kept in a holder
 * class, and get() boxes the int result.
 */
package app.work;

import dagger.internal.Factory;

public final class ThreadCountFactory implements Factory<Integer> {

    private static final class ThreadCountHolder {
        private static final ThreadCountFactory INSTANCE = new ThreadCountFactory();
    }

    public static ThreadCountFactory create() {
        return ThreadCountHolder.INSTANCE;
    }

    public static int provideThreadCount() {
        return WorkManagerSetup.Companion.getErrorLogLevel();
    }

    @Override
    public Integer get() {
        return Integer.valueOf(provideThreadCount());
    }
}
