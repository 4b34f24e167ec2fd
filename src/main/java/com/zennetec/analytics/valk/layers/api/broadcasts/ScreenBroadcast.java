/*
 * Describes a tracked screen as a SessionBroadcast carrying the LayerState, the screen name, weak
 * references to the Activity and Fragment, and a foreground flag. All values are set once in the
 * constructor and are only read through getters afterwards.
 */
package com.zennetec.analytics.valk.layers.api.broadcasts;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;
import com.zennetec.analytics.valk.layers.LayerState;

import java.lang.ref.WeakReference;

/**
 * Broadcast describing the currently tracked screen.
 */
public final class ScreenBroadcast extends SessionBroadcast {
    private LayerState session2;
    private final String screenName;
    /**
     * Weak references let the broadcast exist without keeping the Activity or Fragment alive, so
     * get() may return null and readers must check it.
     */
    private final WeakReference<Activity> activityRef;
    private final WeakReference<Fragment> fragmentRef;
    private boolean foreground;

    public ScreenBroadcast(LayerState session2, String screenName, WeakReference<Activity> activityRef, WeakReference<Fragment> fragmentRef, boolean foreground) {
        this.session2 = session2;
        this.screenName = screenName;
        this.activityRef = activityRef;
        this.fragmentRef = fragmentRef;
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    public LayerState getSession2() {
        return session2;
    }

    public WeakReference<Fragment> getFragmentRef() {
        return fragmentRef;
    }

    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    public String getScreenName() {
        return screenName;
    }
}
