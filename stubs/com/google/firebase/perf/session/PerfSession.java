// Stand-in for Firebase Performance's PerfSession: a session id and the time it began; only what this app's listener type needs.
package com.google.firebase.perf.session;

import com.google.firebase.perf.util.Timer;

import java.util.UUID;

public class PerfSession {
    private final String sessionId;
    private final Timer creationTime;

    public PerfSession(String sessionId, Timer creationTime) {
        this.sessionId = sessionId;
        this.creationTime = creationTime;
    }

    public static PerfSession createWithId(String sessionId) {
        return new PerfSession(sessionId != null ? sessionId : UUID.randomUUID().toString().replace("-", ""), new Timer());
    }

    public String sessionId() {
        return sessionId;
    }

    public Timer getTimer() {
        return creationTime;
    }
}
