// Stand-in for Firebase Performance's FirebasePerformance: holds the collection switch for the app's traces; sends nothing. Only the members this app calls.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private boolean performanceCollectionEnabled = true;

    FirebasePerformance() {
    }

    public synchronized void setPerformanceCollectionEnabled(boolean enabled) {
        performanceCollectionEnabled = enabled;
    }

    public synchronized boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    /** A new, not yet started trace of the given name. */
    public Trace newTrace(String traceName) {
        return Trace.create(traceName);
    }
}
