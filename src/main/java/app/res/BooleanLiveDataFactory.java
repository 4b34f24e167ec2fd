package app.res;

import androidx.lifecycle.LiveData;

import jx.a_2;

import sv.e_2;

/**
 * Factory that builds a ThemedDialogBuilderFactory from a provider of LiveData of Boolean, pulling
 * a fresh value from the provider on every get.
 */
public final class BooleanLiveDataFactory implements e_2<ThemedDialogBuilderFactory> {

    private final a_2<LiveData<Boolean>> provider;

    public BooleanLiveDataFactory(a_2<LiveData<Boolean>> provider) {
        this.provider = provider;
    }

    public static BooleanLiveDataFactory create(a_2<LiveData<Boolean>> provider) {
        return new BooleanLiveDataFactory(provider);
    }

    /**
     * Static construction path, so callers holding the LiveData directly can build an instance
     * without a provider.
     */
    public static ThemedDialogBuilderFactory newInstance(LiveData<Boolean> liveData) {
        return new ThemedDialogBuilderFactory(liveData);
    }

    @Override
    public ThemedDialogBuilderFactory get() {
        // The provider is queried on each call, so two get calls may hand different LiveData
        // instances to two separate factories.
        return newInstance(provider.get());
    }
}
