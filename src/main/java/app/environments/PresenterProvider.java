package app.environments;

import torvivex.domain.DeviceRegistrationManager;

import jx.a_2;

import sv.e_2;

/**
 * Supplies DeviceTrustUIManager; the registration manager is resolved fresh on each get call.
 */
public final class PresenterProvider implements e_2<DeviceTrustUIManager> {
    private final a_2<DeviceRegistrationManager> client;

    public PresenterProvider(a_2<DeviceRegistrationManager> client) {
        this.client = client;
    }

    public static PresenterProvider create(a_2<DeviceRegistrationManager> client) {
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
