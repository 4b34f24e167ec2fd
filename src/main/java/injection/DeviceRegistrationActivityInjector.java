/*
 * Dagger members injector for DeviceRegistrationActivity: it fills two fields on an existing
 * activity rather than creating one. injectMembers resolves both providers and delegates to the
 * static setters, which can also be called directly.
 */
package injection;

import androidx.lifecycle.LiveData;

import com.zennetec.torvivex.ui.DeviceRegistrationActivity;

import app.state.ReportNavigator;
import app.state.ThemeColors;

public final class DeviceRegistrationActivityInjector implements dagger.MembersInjector<DeviceRegistrationActivity> {
    private final javax.inject.Provider<ReportNavigator> uiEventsProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> statusProvider;

    public DeviceRegistrationActivityInjector(javax.inject.Provider<ReportNavigator> uiEventsProvider, javax.inject.Provider<LiveData<ThemeColors>> statusProvider) {
        this.uiEventsProvider = uiEventsProvider;
        this.statusProvider = statusProvider;
    }

    public static dagger.MembersInjector<DeviceRegistrationActivity> create(javax.inject.Provider<ReportNavigator> uiEventsProvider, javax.inject.Provider<LiveData<ThemeColors>> statusProvider) {
        return new DeviceRegistrationActivityInjector(uiEventsProvider, statusProvider);
    }

    @Override
    public void injectMembers(DeviceRegistrationActivity instance) {
        // Both values are fetched anew on each call, ReportNavigator first.
        injectUiEvents(instance, uiEventsProvider.get());
        injectStatus(instance, statusProvider.get());
    }

    /**
     * Stores the ReportNavigator in the activity's viewModelFactory field.
     */
    public static void injectUiEvents(DeviceRegistrationActivity instance, ReportNavigator uiEvents) {
        instance.viewModelFactory = uiEvents;
    }

    /**
     * Stores the ThemeColors LiveData in themeColors.
     */
    public static void injectStatus(DeviceRegistrationActivity instance, LiveData<ThemeColors> status) {
        instance.themeColors = status;
    }
}
