/*
 * Forwards Android activity and fragment lifecycle callbacks to its ScreenChangeDetector2 owner.
 * Activity starts dispatch the activity alone, pausing or detaching a fragment clears the owner's
 * fragmentRef, and a resumed or started fragment goes to handleFragment depending on the
 * configured logLevel.
 */
package com.zennetec.analytics.internal.layers.detection.screen_change;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks2;
import com.zennetec.analytics.internal.layers.detection.base.DetectionContext;
import com.zennetec.analytics.internal.layers.network.configs.LogLevel;
import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings;

final class FragmentLifecycleListener extends ActivityCallbacks2 {
    final ScreenChangeDetector2 owner;
    FragmentLifecycleListener(ScreenChangeDetector2 owner, DetectionContext detectionContext) {
        super(detectionContext);
        this.owner = owner;
    }

    @Override
    public void onFragmentDetached(final FragmentManager fm, final Fragment fragment) {
        // Clearing the reference makes a later notifyScreenChanged report the activity instead of
        // the departed fragment.
        owner.fragmentRef = null;
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        owner.dispatchScreenChange(activity, null);
    }

    @Override
    public void onFragmentPaused(final FragmentManager fm, final Fragment fragment) {
        // The base handling runs before fragmentRef is cleared.
        super.onFragmentPaused(fm, fragment);
        owner.fragmentRef = null;
    }

    @Override
    public void onFragmentResumed(final FragmentManager fm,
                                  final Fragment fragment) {
        // DEBUG reports fragments on resume, while INFO and VERBOSE report them on start in
        // onFragmentStarted; any other level reports from neither callback.
        if (NetworkSettings.logLevel.getValue() == LogLevel.DEBUG) {
            owner.handleFragment(fragment);
        }
    }
    @Override
    public void onFragmentStarted(final FragmentManager fm,
                                      final Fragment fragment) {
        if (NetworkSettings.logLevel.getValue() == LogLevel.INFO || NetworkSettings.logLevel.getValue() == LogLevel.VERBOSE) {
            owner.handleFragment(fragment);
        }
    }
}
