/*
 * Supplies a map item adapter wired to the ServiceNowManager given at construction.
 */
package app.bottomsheet;

import android.content.Context;

import app.core2.ServiceNowManager;

import app.settings2.SettingsFlags;

import com.zennetec.mobilesky.ui.documents.templates.map.BaseMapAdapter;
import com.zennetec.mobilesky.ui.documents.templates.map.MapItemAdapter;

import javax.inject.Provider;

import app.state.ThemeColors;

public class MapModule {

    private final ServiceNowManager mapDelegate;

    public MapModule(ServiceNowManager serviceNowManager) {
        this.mapDelegate = serviceNowManager;
    }

    /**
     * The config supplier is a bound method reference, so getConfig runs each time the adapter
     * asks for it, not here; a null mapDelegate throws NullPointerException on this call.
     */
    public BaseMapAdapter createMap(Context context, Provider<ThemeColors> themeColorsProvider, SettingsFlags settingsFlags) {
        return new MapItemAdapter(themeColorsProvider, settingsFlags, mapDelegate::getConfig);
    }
}
