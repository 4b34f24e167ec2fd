/*
 * Serves as the DetectionContext backed by the application's activity lifecycle: the constructor
 * registers it with the application, and each lifecycle event updates two weak references and is
 * forwarded, in list order, to every ActivityCallbacks2 added through addCallbacks. current
 * follows the activity last started or resumed and is cleared when that activity stops; top
 * follows the activity last created. Weak references keep the context from holding activities
 * alive, and refresh drops either reference once its activity is finishing or destroyed.
 */
package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zennetec.analytics.internal.utils.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registers itself with the application for activity lifecycle events, remembers the current
 * activity and forwards each event to the attached callbacks.
 */
public final class DefaultDetectionBase implements DetectionContext, Application.ActivityLifecycleCallbacks {

    /**
     * Copy-on-write, so a callback that adds or removes callbacks during dispatch does not disturb
     * the loop in progress.
     */
    private final List<ActivityCallbacks2> callbacks = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> current = new WeakReference<>(null);
    private WeakReference<Activity> top = new WeakReference<>(null);

    public DefaultDetectionBase() {
        // Nothing in this class unregisters, so the registration lasts as long as the application.
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public Context getContext() {
        Activity activity = getCurrentActivity();
        // Falls back to the application when no activity is current, for example between one
        // activity stopping and the next starting.
        return activity != null ? activity : AppContextHolder.getApplication();
    }

    @Override
    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public Activity getTopActivity() {
        return top.get();
    }

    @Override
    public void refresh() {
        Activity activity = current.get();
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            current = new WeakReference<>(null);
        }
        activity = top.get();
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            top = new WeakReference<>(null);
        }
    }

    @Override
    public void addCallbacks(ActivityCallbacks2 cb) {
        // Without this guard a second attach would deliver each event twice and register fragment
        // callbacks twice on the current activity.
        if (callbacks.contains(cb)) {
            return;
        }
        callbacks.add(cb);
        // Activities that exist already still get their fragments watched.
        Activity activity = current.get();
        // This registration does not enter the callback's own activity set, so
        // ActivityCallbacks2.detach does not undo it; the unregister in removeCallbacks covers the
        // current activity.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(cb, true);
        }
    }

    @Override
    public void removeCallbacks(ActivityCallbacks2 cb) {
        callbacks.remove(cb);
        Activity activity = current.get();
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(cb);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // top changes on creation rather than on start, so it names the newest created activity
        // even before that activity is shown.
        top = new WeakReference<>(activity);
        for (ActivityCallbacks2 cb : callbacks) {
            cb.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on both start and resume so current is right as soon as the activity is visible and
        // again when it returns to the front.
        current = new WeakReference<>(activity);
        for (ActivityCallbacks2 cb : callbacks) {
            cb.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        for (ActivityCallbacks2 cb : callbacks) {
            cb.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityCallbacks2 cb : callbacks) {
            cb.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Forwarded before current is cleared, so callbacks still see the stopping activity as
        // current.
        for (ActivityCallbacks2 cb : callbacks) {
            cb.onActivityStopped(activity);
        }
        // Identity check: when A opens B, B usually starts before A stops, so current already
        // holds B and A's stop leaves it alone.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityCallbacks2 cb : callbacks) {
            cb.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityCallbacks2 cb : callbacks) {
            cb.onActivityDestroyed(activity);
        }
        // Runs after forwarding so callbacks still see top; this is the only path here that clears
        // top once its activity is destroyed.
        refresh();
    }
}
