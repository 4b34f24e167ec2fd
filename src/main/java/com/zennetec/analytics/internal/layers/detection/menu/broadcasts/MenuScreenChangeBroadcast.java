/*
 * MENU-kind screen change broadcast carrying only a name; the two slots that screen broadcasts
 * fill with weak activity and fragment references get null.
 */
package com.zennetec.analytics.internal.layers.detection.menu.broadcasts;

import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeDetector;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;

/**
 * Screen change broadcast of the menu kind
 */
public final class MenuScreenChangeBroadcast extends ScreenChangeBroadcast {
    public MenuScreenChangeBroadcast(final String name) {
        super(ScreenChangeDetector.MENU, name, null, null, true);
    }
}
