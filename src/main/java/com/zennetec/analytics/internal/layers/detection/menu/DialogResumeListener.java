package com.zennetec.analytics.internal.layers.detection.menu;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks2;
import com.zennetec.analytics.internal.layers.detection.base.DetectionContext;
import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings;

/**
 * Watches for a new dialog to be resumed. If a dialog is resumed, the title of the
 * last selected menu item is reported.
 */
final class DialogResumeListener extends ActivityCallbacks2 {
    final MenuTextDetector parent;

    DialogResumeListener(MenuTextDetector parent, DetectionContext context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        super.onFragmentResumed(fragmentManager, fragment);
        if (!(fragment instanceof DialogFragment)) { return; }
        String label = parent.cache.getValue();
        if (label != null && NetworkSettings.encryptionEnabled.getValue()) {
            parent.onMenuText(label);
        }
    }
}
