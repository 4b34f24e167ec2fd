/*
 * Watches window focus changes and asks its ScreenChangeDetector2 owner to re-report the current
 * screen when the current activity's own window gains focus.
 */
package com.zennetec.analytics.internal.layers.detection.screen_change;

import android.app.Activity;
import android.view.Window;

import com.zennetec.analytics.internal.layers.detection.base.BaseWindowListener;
import com.zennetec.analytics.internal.layers.detection.base.DetectionWrapper;

final class WindowFocusListener extends BaseWindowListener {
    final ScreenChangeDetector2 owner;
    WindowFocusListener(ScreenChangeDetector2 owner, DetectionWrapper detectionWrapper) {
        super(detectionWrapper);
        this.owner = owner;
    }

    @Override
    public void onWindowFocusChanged(Window window, boolean hasFocus) {
        Activity activity = owner.host.getCurrentActivity();

        /*If we have focus we may have new screen contents*/
        if (hasFocus && activity != null && window == activity.getWindow()) {
            // Focus gains on any other window, or with no current activity, trigger nothing.
            owner.notifyScreenChanged();
        }
    }
}
