package app.homepage;

import com.zennetec.mobilesky.utils.ParcelBox;

/**
 * Builds a new AppComponent2 from a ParcelBox on every get().
 */
public final class ServiceProviderFactory implements provision.InstanceFactory<AppComponent2> {
    private final javax.inject.Provider<ParcelBox> utilsProvider;

    public ServiceProviderFactory(javax.inject.Provider<ParcelBox> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    public static ServiceProviderFactory create(javax.inject.Provider<ParcelBox> utilsProvider) {
        return new ServiceProviderFactory(utilsProvider);
    }

    public static AppComponent2 newInstance(ParcelBox utils) {
        return new AppComponent2(utils);
    }

    @Override
    public AppComponent2 get() {
        // The ParcelBox is fetched each time; whether it is shared depends on its provider.
        return newInstance(utilsProvider.get());
    }
}
