package app.di3;

import app.core2.AppComponent;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that builds an retrofit2.Retrofit from an retrofit2.Retrofit.Builder and the AppComponent, delegating to
 * AppModule2.provideRetrofit.
 */
public final class ClientFactory4 implements Factory<retrofit2.Retrofit> {
    private final Provider<retrofit2.Retrofit.Builder> builderProvider;
    private final Provider<AppComponent> configProvider;

    public ClientFactory4(
        Provider<retrofit2.Retrofit.Builder> builderProvider, Provider<AppComponent> configProvider) {
        this.builderProvider = builderProvider;
        this.configProvider = configProvider;
    }

    public static ClientFactory4 create(Provider<retrofit2.Retrofit.Builder> builderProvider, Provider<AppComponent> configProvider) {
        return new ClientFactory4(builderProvider, configProvider);
    }

    /**
     * Static so callers can build the value without a factory instance. A null from
     * provideRetrofit goes through checkNotNullFromProvides rather than straight back to the
     * caller.
     */
    public static retrofit2.Retrofit provideClient(retrofit2.Retrofit.Builder builder, AppComponent configModel) {
        return Preconditions.checkNotNullFromProvides(AppModule2.provideRetrofit(builder, configModel));
    }

    /**
     * Each call asks both providers again and builds a new result; nothing is cached here.
     */
    @Override
    public retrofit2.Retrofit get() {
        return provideClient(builderProvider.get(), configProvider.get());
    }
}
