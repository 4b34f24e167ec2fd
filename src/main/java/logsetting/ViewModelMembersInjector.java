package logsetting;

import androidx.lifecycle.LiveData;
import app.clientscript.ClientScriptLogger;
import com.zennetec.mobilesky.utils.AppPreferences;
import dagger.MembersInjector;
import state.ThemeColors;

/**
 * These methods assign LogSettingFragment fields directly, so those fields must stay visible to
 * this package. Each call overwrites the previous value.
 */
public final class ViewModelMembersInjector implements MembersInjector<LogSettingFragment> {
    public static void injectAdapter(LogSettingFragment logSettingFragment, ClientScriptLogger clientScriptLogger) {
        logSettingFragment.clientScriptLogger = clientScriptLogger;
    }

    public static void injectTracker(LogSettingFragment logSettingFragment, AppPreferences appPreferences) {
        logSettingFragment.preferences = appPreferences;
    }

    public static void injectLiveData(LogSettingFragment logSettingFragment, LiveData<ThemeColors> liveData) {
        logSettingFragment.themeColors = liveData;
    }
}
