package injection;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.torvivex.ui.ScanQrActivity;

import app.permission.PermissionHelper2;
import app.state.ReportNavigator;
import app.state.ThemeColors;

/**
 * Dagger members injector for the scan screen; the fields are filled directly, not through a
 * constructor.
 */
public final class ScanQrActivityInjector implements dagger.MembersInjector<ScanQrActivity> {

    public static void injectViewModelFactory(ScanQrActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectState(ScanQrActivity instance, LiveData<ThemeColors> state) {
        instance.themeColors = state;
    }

    public static void injectEvents(ScanQrActivity instance, ReportNavigator events) {
        // The navigator lands in the field named settings.
        instance.settings = events;
    }

    /**
     * Stores the permission helper the activity uses before scanning.
     */
    public static void injectRepository(ScanQrActivity instance, PermissionHelper2 repository) {
        instance.permissionHelper = repository;
    }
}
