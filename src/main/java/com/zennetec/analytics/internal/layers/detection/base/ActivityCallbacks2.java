/*
 * Bridges a DetectionContext's activity events to fragment lifecycle callbacks. attach registers
 * this object with the context. Each FragmentActivity then created gets this object registered on
 * its support fragment manager, and the activity goes into a set so detach can unregister from
 * every one still held. onActivityDestroyed unregisters and drops its activity, so the set holds
 * activities created while attached and not yet destroyed. Subclasses override the fragment and
 * activity events they need.
 */
package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Activity and fragment lifecycle callbacks that are registered with a {@link DetectionContext}
 * while attached. Subclasses override the events they need.
 */
public abstract class ActivityCallbacks2 extends FragmentManager.FragmentLifecycleCallbacks
        implements Application.ActivityLifecycleCallbacks, ActivityCallbacks {

    private final DetectionContext context;

    /**
     * Strong references, kept only so detach can reach the fragment managers this object
     * registered with.
     */
    private final Set<FragmentActivity> fragmentActivities = new HashSet<>();

    protected ActivityCallbacks2(DetectionContext context) {
        this.context = context;
    }

    /** Same as {@link #attach()}. */
    public final void start() {
        attach();
    }

    @Override
    public void attach() {
        context.addCallbacks(this);
    }

    @Override
    public void detach() {
        context.removeCallbacks(this);
        for (FragmentActivity fragmentActivity : fragmentActivities) {
            fragmentActivity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
        }
        // Emptying the set lets a later attach start over without unregistering from stale
        // activities.
        fragmentActivities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The true flag makes the fragment manager also report events of child fragments nested
        // inside its fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
            fragmentActivities.add((FragmentActivity) activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
            fragmentActivities.remove(activity);
        }
    }
}
