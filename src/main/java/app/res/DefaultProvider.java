/*
 * Acts as a Dagger factory for CallbackWrapper: get delegates to create, so every call returns a
 * new wrapper.
 */
package app.res;

import dagger.internal.Factory;

/**
 * CallbackWrapper对象工厂
 */
public final class DefaultProvider implements Factory<CallbackWrapper> {

    public static DefaultProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }
    public static CallbackWrapper create() {
        return new CallbackWrapper();
    }

    @Override
    public CallbackWrapper get() {
        return create();
    }

    private static final class SingletonHolder {

        /**
         * Built on the first getInstance call, when the JVM loads this holder class.
         */
        private static final DefaultProvider INSTANCE = new DefaultProvider();
    }
}
