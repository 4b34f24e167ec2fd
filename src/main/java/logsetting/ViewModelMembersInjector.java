/*
 * Dagger members injector for LogSettingFragment: injectMembers pulls a ClientScriptLogger,
 * AppPreferences and a LiveData of ThemeColors from their Providers and assigns each to a fragment
 * field. The static inject methods each do one assignment, so component code can set a single
 * field.
 */
package logsetting;

import androidx.lifecycle.LiveData;
import app.clientscript.ClientScriptLogger;
import com.zennetec.mobilesky.utils.AppPreferences;
import dagger.MembersInjector;
import app.state.ThemeColors;

public final class ViewModelMembersInjector implements MembersInjector<LogSettingFragment> {
    private final javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider;
    private final javax.inject.Provider<AppPreferences> appPreferencesProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;

    public ViewModelMembersInjector(javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider) {
        this.clientScriptLoggerProvider = clientScriptLoggerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.liveDataProvider = liveDataProvider;
    }

    public static MembersInjector<LogSettingFragment> create(javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider) {
        return new ViewModelMembersInjector(clientScriptLoggerProvider, appPreferencesProvider, liveDataProvider);
    }

    @Override
    public void injectMembers(LogSettingFragment instance) {
        // Fields are set in fixed order, logger then preferences then theme colors; each Provider
        // is asked once per injection, and a failure leaves later fields unset.
        injectAdapter(instance, clientScriptLoggerProvider.get());
        injectTracker(instance, appPreferencesProvider.get());
        injectLiveData(instance, liveDataProvider.get());
    }

    /**
     * Assigns the clientScriptLogger field directly with no null check, so that field must be
     * visible from this package.
     */
    public static void injectAdapter(LogSettingFragment logSettingFragment, ClientScriptLogger clientScriptLogger) {
        logSettingFragment.clientScriptLogger = clientScriptLogger;
    }

    /**
     * Stores the given AppPreferences in the preferences field as is.
     */
    public static void injectTracker(LogSettingFragment logSettingFragment, AppPreferences appPreferences) {
        logSettingFragment.preferences = appPreferences;
    }

    public static void injectLiveData(LogSettingFragment logSettingFragment, LiveData<ThemeColors> liveData) {
        logSettingFragment.themeColors = liveData;
    }
}
