/*
 * Turns window menu events into broadcasts on the owning SearchMenuDetector. Search requests and
 * item selections each publish a MenuItemEvent. Opened menus are summarized into one text and
 * published as a MenuScreenChangeBroadcast, but only when NetworkSettings.offlineMode is on.
 */
package com.zennetec.analytics.internal.layers.detection.menu;

import android.view.Menu;
import android.view.MenuItem;
import android.view.SearchEvent;

import com.zennetec.analytics.internal.layers.detection.base.BaseWindowListener;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;
import com.zennetec.analytics.internal.layers.detection.menu.broadcasts.MenuItemEvent;
import com.zennetec.analytics.internal.layers.detection.menu.broadcasts.MenuScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.StringUtils2;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

final class MenuEventListener extends BaseWindowListener {
    final SearchMenuDetector parent;

    MenuEventListener(SearchMenuDetector parent, DetectionWrapper source) {
        super(source);
        this.parent = parent;
    }

    /**
     * Returns null only for a null menu. Otherwise it joins every non-null title, each preceded by
     * a separator string, so items Edit, untitled and Share yield separator, Edit, separator,
     * Share.
     */
    private String buildMenuText(Menu menu) {
        if(menu == null) { return null; }
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if(item == null) { continue; }
            CharSequence title = item.getTitle();
            if(title == null) { continue; }
            builder.append(JsonUtils.decodeString("")).append(title);
        }
        String menuText = builder.toString();

        // The text is normally reported as a hash of itself. If hashing or formatting throws, the
        // raw text is formatted instead, and any failure there propagates.
        try {
            return String.format(
                    BroadcastBus.decodeString(""),
                    StringUtils2.hashOfString(menuText));
        } catch (Exception e) {
            return String.format(
                    JsonUtils.decodeString(""),
                    menuText);
        }
    }

    @Override
    public void onSearchRequested(SearchEvent searchEvent) {
        // Both search overloads end in the no-argument one, so each request publishes exactly one
        // event.
        onSearchRequested();
    }

    @Override
    public void onSearchRequested() {
        parent.publish(new MenuItemEvent(BroadcastBus.decodeString("")));
    }

    @Override
    public void onMenuItemSelected(int featureId, MenuItem item) {
        parent.publish(new MenuItemEvent(item));
    }

    @Override
    public void onMenuOpened(int featureId, Menu menu) {
        // The label is null only when the menu is null, since String.format does not return null.
        if (NetworkSettings.offlineMode.getValue()) {
            String label = buildMenuText(menu);
            if(label == null) { return; }
            parent.publish(new MenuScreenChangeBroadcast(label));
        }
    }
}
