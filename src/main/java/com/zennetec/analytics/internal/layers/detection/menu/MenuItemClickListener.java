/*
 * Stores the title of the last selected menu item in the MenuTextDetector's cache, after the base
 * listener has handled the selection. DialogResumeListener reads that title when a dialog resumes.
 */
package com.zennetec.analytics.internal.layers.detection.menu;

import android.view.MenuItem;

import com.zennetec.analytics.internal.layers.detection.base.BaseWindowListener;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;

final class MenuItemClickListener extends BaseWindowListener {
    final MenuTextDetector parent;

    MenuItemClickListener(MenuTextDetector parent, DetectionWrapper source) {
        super(source);
        this.parent = parent;
    }

    @Override
    public void onMenuItemSelected(int featureId, MenuItem item) {
        super.onMenuItemSelected(featureId, item);
        CharSequence label = item.getTitle();
        String text;
        // A missing title is stored as an empty string, which DialogResumeListener still reports
        // because it rejects only null.
        if (label == null) {
            text = "";
        } else {
            text = label.toString();
        }
        parent.cache.setValue(text);
    }
}
