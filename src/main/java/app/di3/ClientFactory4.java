package app.di3;

import app.core2.AppComponent;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that builds an l50.t from an l50.t.b and the AppComponent, delegating to
 * AppModule2.buildNetworkTarget.
 */
public final class ClientFactory4 implements Factory<l50.t> {
    private final Provider<l50.t.b> builderProvider;
    private final Provider<AppComponent> configProvider;

    public ClientFactory4(
        Provider<l50.t.b> builderProvider, Provider<AppComponent> configProvider) {
        this.builderProvider = builderProvider;
        this.configProvider = configProvider;
    }

    public static ClientFactory4 create(Provider<l50.t.b> builderProvider, Provider<AppComponent> configProvider) {
        return new ClientFactory4(builderProvider, configProvider);
    }

    /**
     * Static so callers can build the value without a factory instance. A null from
     * buildNetworkTarget goes through checkNotNullFromProvides rather than straight back to the
     * caller.
     */
    public static l50.t provideClient(l50.t.b builder, AppComponent configModel) {
        return Preconditions.checkNotNullFromProvides(AppModule2.buildNetworkTarget(builder, configModel));
    }

    /**
     * Each call asks both providers again and builds a new result; nothing is cached here.
     */
    @Override
    public l50.t get() {
        return provideClient(builderProvider.get(), configProvider.get());
    }
}
