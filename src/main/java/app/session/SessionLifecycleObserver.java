/*
 * Ties an analytics session to a LifecycleOwner: resuming starts a session, and pausing ends it
 * with the APP_BACKGROUNDED reason. The tracker comes from its provider at each event rather than
 * at construction. A null tracker makes the event do nothing. The owner is passed to the
 * LifecycleDispatcher superclass.
 */
package app.session;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.navigation3.LifecycleDispatcher;

import com.zennetec.sdk.analytics.AnalyticsTracker;

public class SessionLifecycleObserver extends LifecycleDispatcher<LifecycleOwner> {
    private final javax.inject.Provider<AnalyticsTracker> trackerProvider;

    public SessionLifecycleObserver(LifecycleOwner lifecycleOwner, javax.inject.Provider<AnalyticsTracker> trackerProvider) {
        super(lifecycleOwner);
        this.trackerProvider = trackerProvider;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPauseTrackSessionStarted() {
        AnalyticsTracker tracker = trackerProvider.get();
        if (tracker != null) {
            tracker.endSession(AnalyticsTracker.SessionEndReason.APP_BACKGROUNDED);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResumeTrackSessionStarted() {
        AnalyticsTracker tracker = trackerProvider.get();
        if (tracker != null) {
            tracker.startSession();
        }
    }
}
