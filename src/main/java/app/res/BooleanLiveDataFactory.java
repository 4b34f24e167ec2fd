/*
 * Builds ThemedDialogBuilderFactory objects for dependency injection. get pulls a
 * LiveData<Boolean> from the held provider and hands it to newInstance, so each get call
 * constructs a new object around whatever LiveData the provider returns at that moment.
 */
package app.res;

import androidx.lifecycle.LiveData;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BooleanLiveDataFactory implements Factory<ThemedDialogBuilderFactory> {

    private final Provider<LiveData<Boolean>> provider;

    public BooleanLiveDataFactory(Provider<LiveData<Boolean>> provider) {
        this.provider = provider;
    }

    public static BooleanLiveDataFactory create(Provider<LiveData<Boolean>> provider) {
        return new BooleanLiveDataFactory(provider);
    }

    public static ThemedDialogBuilderFactory newInstance(LiveData<Boolean> liveData) {
        return new ThemedDialogBuilderFactory(liveData);
    }

    @Override
    public ThemedDialogBuilderFactory get() {
        return newInstance(provider.get());
    }
}
