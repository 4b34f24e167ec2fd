package app.ids;

import torvivex.domain.DeviceRegistrationManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Injection factory for ScanQrViewModel; each get call builds a new view model with a freshly
 * provided DeviceRegistrationManager.
 */
public final class ModelFactory implements Factory<ScanQrViewModel> {
    private final Provider<DeviceRegistrationManager> provider;

    public ModelFactory(Provider<DeviceRegistrationManager> provider) {
        this.provider = provider;
    }

    public static ModelFactory create(Provider<DeviceRegistrationManager> provider) {
        return new ModelFactory(provider);
    }

    /**
     * Static constructor entry used by generated graph code that already holds the dependency.
     */
    public static ScanQrViewModel newInstance(DeviceRegistrationManager repository) {
        return new ScanQrViewModel(repository);
    }

    @Override
    public ScanQrViewModel get() {
        return newInstance(provider.get());
    }
}
