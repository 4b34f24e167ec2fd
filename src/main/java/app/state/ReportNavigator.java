package app.state;

import android.app.Activity;

/**
 * Per-activity navigator: each activity gets its own instance, built from the activity and the
 * navigation handler its activity module provides.
 */
public class ReportNavigator {

    /** Carries out a navigation request on behalf of an activity. */
    public interface Handler {
    }

    private final Activity activity;
    private final Handler navigationHandler;

    public ReportNavigator(Activity activity, Handler navigationHandler) {
        this.activity = activity;
        this.navigationHandler = navigationHandler;
    }
}
