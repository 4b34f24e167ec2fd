/*
 * Factory that builds a NetworkMonitor around a ConnectivityManager taken from its provider.
 */
package app.upload2;

import android.net.ConnectivityManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConnectivityFactory implements Factory<NetworkMonitor> {

    private final Provider<ConnectivityManager> connectivityProvider;

    public ConnectivityFactory(Provider<ConnectivityManager> connectivityProvider) {
        this.connectivityProvider = connectivityProvider;
    }

    public static ConnectivityFactory create(final Provider<ConnectivityManager> connectivityProvider) {
        return new ConnectivityFactory(connectivityProvider);
    }

    public static NetworkMonitor newInstance(final ConnectivityManager connectivity) {
        return new NetworkMonitor(connectivity);
    }

    @Override
    public NetworkMonitor get() {
        // The provider is queried on every call, so each NetworkMonitor gets whatever
        // ConnectivityManager the provider returns at that moment; the factory caches nothing.
        return newInstance(connectivityProvider.get());
    }

}
