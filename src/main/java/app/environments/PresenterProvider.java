/*
 * Dagger factory that builds a new DeviceTrustUIManager on each get() call from the resolved
 * DeviceRegistrationManager; newPresenter does the same from a value already in hand.
 */
package app.environments;

import torvivex.domain.DeviceRegistrationManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PresenterProvider implements Factory<DeviceTrustUIManager> {
    private final Provider<DeviceRegistrationManager> client;

    public PresenterProvider(Provider<DeviceRegistrationManager> client) {
        this.client = client;
    }

    public static PresenterProvider create(Provider<DeviceRegistrationManager> client) {
        return new PresenterProvider(client);
    }

    public static DeviceTrustUIManager newPresenter(DeviceRegistrationManager client) {
        return new DeviceTrustUIManager(client);
    }

    @Override
    public DeviceTrustUIManager get() {
        return newPresenter(client.get());
    }
}
