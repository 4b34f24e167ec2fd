// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: keeps the user id, custom keys and log lines in memory and writes them to logcat while collection is on; sends nothing. Only the members this app calls.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final int MAX_LOG_LINES = 64;

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<String> logLines = new ArrayList<>();
    private final List<Throwable> recorded = new ArrayList<>();
    private String userId;
    private boolean collectionEnabled = true;

    FirebaseCrashlytics() {
    }

    /** The instance registered with the default FirebaseApp (see CrashlyticsRegistrar). */
    public static FirebaseCrashlytics getInstance() {
        return FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void log(String message) {
        if (logLines.size() == MAX_LOG_LINES) {
            logLines.remove(0);
        }
        logLines.add(message);
        if (collectionEnabled) {
            Log.i(TAG, message);
        }
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        recorded.add(throwable);
        if (collectionEnabled) {
            Log.w(TAG, "Non-fatal for user " + userId + " keys " + customKeys, throwable);
        }
    }
}
