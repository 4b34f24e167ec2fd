/*
 * Dagger Factory for OfflinePreferences2, built from a SharedPreferencesProvider, server
 * properties, the AppComponent and a name string.
 */
package offline;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.core2.AppComponent;
import app.storage.SharedPreferencesProvider;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DownloadFactory implements Factory<OfflinePreferences2> {
    private final Provider<SharedPreferencesProvider> contextProvider;
    /**
     * Passed on as the provider itself, so OfflinePreferences2 can fetch server properties later
     * rather than receiving a fixed instance.
     */
    private final Provider<ServerPropertiesPreferences> propertiesProvider;
    /**
     * Supplies the AppComponent passed third.
     */
    private final Provider<AppComponent> utilProvider;
    private final Provider<String> nameProvider;

    public DownloadFactory(Provider<SharedPreferencesProvider> provider, Provider<ServerPropertiesPreferences> provider2, Provider<AppComponent> provider3, Provider<String> provider4) {
        this.contextProvider = provider;
        this.propertiesProvider = provider2;
        this.utilProvider = provider3;
        this.nameProvider = provider4;
    }

    public static DownloadFactory create(Provider<SharedPreferencesProvider> provider, Provider<ServerPropertiesPreferences> provider2, Provider<AppComponent> provider3, Provider<String> provider4) {
        return new DownloadFactory(provider, provider2, provider3, provider4);
    }

    public static OfflinePreferences2 newInstance(SharedPreferencesProvider sharedPreferencesProvider, Provider<ServerPropertiesPreferences> provider, AppComponent appComponent, String str) {
        return new OfflinePreferences2(sharedPreferencesProvider, provider, appComponent, str);
    }

    @Override
    public OfflinePreferences2 get() {
        // Three providers are resolved per call, while propertiesProvider goes through unresolved,
        // matching newInstance taking a Provider in second place.
        return newInstance(this.contextProvider.get(), this.propertiesProvider, this.utilProvider.get(), this.nameProvider.get());
    }
}
