/*
 * Dagger factory that returns a new SingleEventLiveData on every get. create hands out one shared,
 * raw-typed instance for any T, which works because the factory keeps no state.
 */
package app.livedata;

import dagger.internal.Factory;

public final class GenericFactory<T> implements Factory<SingleEventLiveData<T>> {
    @Override
    public SingleEventLiveData<T> get() {
        return newInstance();
    }

    public static <T> GenericFactory<T> create() {
        return SingletonHolder.INSTANCE;
    }

    public static <T> SingleEventLiveData<T> newInstance() {
        return new SingleEventLiveData<>();
    }

    private static final class SingletonHolder {
        private static final GenericFactory INSTANCE = new GenericFactory<>();
    }
}
