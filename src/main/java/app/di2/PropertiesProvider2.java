/*
 * Stateless Dagger factory for ServerPropertiesPreferences that passes every get() to
 * ProviderHelpers.provideConfig, shared as a single lazily created instance.
 */
package app.di2;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import dagger.internal.Factory;

public final class PropertiesProvider2 implements Factory<ServerPropertiesPreferences> {
    /**
     * Holder idiom: the JVM creates INSTANCE on first use of getInstance, thread-safely and
     * without explicit locking.
     */
    private static final class Holder {
        private static final PropertiesProvider2 INSTANCE = new PropertiesProvider2();
    }

    public static PropertiesProvider2 getInstance() {
        return Holder.INSTANCE;
    }

    public static ServerPropertiesPreferences provideProperties() {
        return ProviderHelpers.provideConfig();
    }

    @Override
    public ServerPropertiesPreferences get() {
        return provideProperties();
    }
}
