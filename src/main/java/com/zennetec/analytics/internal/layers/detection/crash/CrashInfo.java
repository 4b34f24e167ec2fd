package com.zennetec.analytics.internal.layers.detection.crash;

import com.zennetec.analytics.internal.utils.Clock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The details of a crash: the error and each of its causes, with their stack traces.
 */
public final class CrashInfo {
    private final List<CrashRecord> records = new ArrayList<>();
    private final String threadName;

    CrashInfo(Thread thread, Throwable error) {
        this.threadName = thread.getName();
        long now = Clock.now();
        Map<Throwable, Boolean> seen = new IdentityHashMap<>();
        boolean fatal = true;
        for (Throwable t = error; t != null && !seen.containsKey(t); t = t.getCause()) {
            seen.put(t, Boolean.TRUE);
            records.add(new CrashRecord(this, now, t.toString(), fatal, t.getStackTrace()));
            fatal = false;
        }
    }

    CrashInfo(NativeCrashEvent event) {
        Thread thread = Thread.currentThread();
        this.threadName = event.mainThread ? "main" : thread.getName();
        records.add(new CrashRecord(this, Clock.now(), "signal " + event.signal, true, thread.getStackTrace()));
    }

    String describeFrame(StackTraceElement frame) {
        return frame.toString();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("thread", threadName);
        JSONArray errors = new JSONArray();
        for (CrashRecord record : records) {
            errors.put(record.toJson());
        }
        json.put("errors", errors);
        return json;
    }

    @Override
    public String toString() {
        return records.isEmpty() ? threadName : threadName + ": " + records.size() + " error(s)";
    }
}
