package com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeDetector;

import java.lang.ref.WeakReference;

/**
 * Represents a broadcast event relating to screen change state.
 * <p>
 * This broadcast encapsulates the originating {@link ScreenChangeDetector}, the tag of the tracked view,
 * and optional weak references to the activity or fragment. It also includes an active state flag,
 * suitable for signaling view visibility or relevance.
 * <p>
 * Extends {@link SessionBroadcast}.
 */
@SuppressWarnings({"FieldCanBeLocal", "BooleanMethodIsAlwaysInverted", "BooleanMethodNameMustStartWithQuestion"})
public class ScreenChangeBroadcast extends SessionBroadcast {

    /**
     * The detector that generated this broadcast.
     */
    private ScreenChangeDetector detector;

    /**
     * The tag used to identify the tracked view or context.
     */
    private final String tag;

    /**
     * Weak reference to the associated activity, if any.
     */
    private final WeakReference<Activity> activityRef;

    /**
     * Weak reference to the associated fragment, if any.
     */
    private final WeakReference<Fragment> fragmentRef;

    /**
     * Indicates whether the view or screen is currently active.
     */
    private boolean active;

    /**
     * Constructs a new {@code ScreenChangeBroadcast}.
     *
     * @param detector    the {@link ScreenChangeDetector} responsible for emitting the broadcast
     * @param tag         the tag identifying the view or context
     * @param activityRef nullable weak reference to the associated activity
     * @param fragmentRef nullable weak reference to the associated fragment
     * @param active      whether the view is currently active
     */
    public ScreenChangeBroadcast(ScreenChangeDetector detector, String tag, WeakReference<Activity> activityRef, WeakReference<Fragment> fragmentRef, boolean active) {
        this.detector = detector;
        this.tag = tag;
        this.activityRef = activityRef;
        this.fragmentRef = fragmentRef;
        this.active = active;
    }

    /**
     * Returns whether the view or context is currently active.
     *
     * @return {@code true} if active, {@code false} otherwise
     */
    public boolean isActive2() {
        return this.active;
    }

    /**
     * Returns the detector associated with this broadcast.
     *
     * @return the {@link ScreenChangeDetector} that emitted the broadcast
     */
    public ScreenChangeDetector getDetector() {
        return detector;
    }

    /**
     * Returns the fragment reference, if present.
     *
     * @return weak reference to the fragment, or {@code null} if not available
     */
    public WeakReference<Fragment> getFragmentRef() {
        return fragmentRef;
    }

    /**
     * Returns the activity reference, if present.
     *
     * @return weak reference to the activity, or {@code null} if not available
     */
    public WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    /**
     * Returns the tag used to identify this view or context.
     *
     * @return the tag as a string
     */
    public String getTag() {
        return tag;
    }
}
