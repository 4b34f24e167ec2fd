/*
 * Dagger factory that returns a new ActionPollingSource on every get call. All callers of
 * getInstance share one factory instance.
 */
package app.di10;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<ActionPollingSource> {

    /**
     * The holder class builds INSTANCE only on first use of getInstance, and class loading makes
     * that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final ModelFactory INSTANCE = new ModelFactory();
    }

    public static ModelFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ActionPollingSource newInstance() {
        return new ActionPollingSource();
    }

    @Override
    public ActionPollingSource get() {
        return newInstance();
    }
}
