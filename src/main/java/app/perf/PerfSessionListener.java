/*
 * Callback interface that receives a PerfSession through its single method.
 */
package app.perf;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionListener {
    void onPerfSession(PerfSession perfSession);
}
