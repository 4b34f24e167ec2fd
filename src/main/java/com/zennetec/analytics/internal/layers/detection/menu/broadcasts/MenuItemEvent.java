package com.zennetec.analytics.internal.layers.detection.menu.broadcasts;

import android.view.MenuItem;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

/**
 * Wrapper around a {@link MenuItem}, or its respective menu item label
 */
public final class MenuItemEvent extends Event2 {
    public final MenuItem menuItem;
    public final String label;

    public MenuItemEvent(final MenuItem menuItem) {
        this.menuItem = menuItem;
        label = null;
    }

    public MenuItemEvent(final String label) {
        this.label = label;
        this.menuItem = null;
    }
}
