/*
 * Supplies the AlriRexLocationManagerProvider binding. get() pulls a Context, a
 * SecureAlriRexStorage and a ConfigSource from its three providers and hands them, through the
 * static provideInstance, to IndoorMapModule.provideAlriRexLocationManagerProvider.
 */
package app.factory2;

import android.content.Context;
import app.config.ConfigSource;
import indoorlocation.AlriRexLocationManagerProvider;
import indoorlocation.SecureAlriRexStorage;

/**
 * Factory for AlriRexLocationManagerProvider. It combines a Context, secure storage and a
 * ConfigSource.
 */
public final class AlriRexLocationManagerProviderFactory implements dagger.internal.Factory<AlriRexLocationManagerProvider> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<SecureAlriRexStorage> storageProvider;
    private final javax.inject.Provider<ConfigSource> configSourceProvider;

    public AlriRexLocationManagerProviderFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SecureAlriRexStorage> storageProvider, javax.inject.Provider<ConfigSource> configSourceProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.configSourceProvider = configSourceProvider;
    }

    /**
     * Does the same as the constructor: it only stores the three providers and resolves none of
     * them, so nothing is built until get() runs.
     */
    public static AlriRexLocationManagerProviderFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SecureAlriRexStorage> storageProvider, javax.inject.Provider<ConfigSource> configSourceProvider) {
        return new AlriRexLocationManagerProviderFactory(contextProvider, storageProvider, configSourceProvider);
    }

    /**
     * Lets a caller pass instances it already holds and skip the providers.
     * checkNotNullFromProvides throws NullPointerException if the module method returns null.
     */
    public static AlriRexLocationManagerProvider provideInstance(Context context, SecureAlriRexStorage storage, ConfigSource configSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(app.factory2.IndoorMapModule.INSTANCE.provideAlriRexLocationManagerProvider(context, storage, configSource));
    }

    @Override
    public AlriRexLocationManagerProvider get() {
        // The providers are resolved left to right, context, then storage, then config, and the
        // module method runs again on every call.
        return provideInstance(contextProvider.get(), storageProvider.get(), configSourceProvider.get());
    }
}
