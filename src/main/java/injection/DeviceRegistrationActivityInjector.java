package injection;

import androidx.lifecycle.LiveData;

import com.zennetec.torvivex.ui.DeviceRegistrationActivity;

import app.state.ReportNavigator;
import app.state.ThemeColors;

/**
 * Dagger members injector; each static method sets one field and must run before the activity
 * reads it.
 */
public final class DeviceRegistrationActivityInjector implements dagger.MembersInjector<DeviceRegistrationActivity> {

    public static void injectUiEvents(DeviceRegistrationActivity instance, ReportNavigator uiEvents) {
        // The injected navigator is written into the field named viewModelFactory.
        instance.viewModelFactory = uiEvents;
    }

    public static void injectStatus(DeviceRegistrationActivity instance, LiveData<ThemeColors> status) {
        instance.themeColors = status;
    }
}
