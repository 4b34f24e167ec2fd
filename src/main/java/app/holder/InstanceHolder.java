/*
 * Keeps one process-wide TrackerProvider shared across threads. Both accessors lock the same
 * object, so a read sees the latest write, and null is returned until setInstance runs.
 */
package app.holder;

public class InstanceHolder {
    private static TrackerProvider instance;
    private static final Object lock = new Object();

    public static TrackerProvider getInstance() {
        TrackerProvider trackerProvider;
        synchronized (lock) {
            trackerProvider = instance;
        }
        return trackerProvider;
    }

    public static void setInstance(TrackerProvider trackerProvider) {
        synchronized (lock) {
            instance = trackerProvider;
        }
    }
}
