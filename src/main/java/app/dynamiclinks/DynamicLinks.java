/*
 * Abstract entry point for resolving dynamic links. getInstanceForApp takes an instance from the
 * given FirebaseApp's component container. getInstance applies the same lookup to the default app,
 * and both methods are synchronized on the class.
 */
package app.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public abstract class DynamicLinks {
    public abstract Task<PendingDynamicLink> getDynamicLink(Uri uri);

    public synchronized static DynamicLinks getInstanceForApp(FirebaseApp app) {
        return app.get(DynamicLinks.class);
    }

    public synchronized static DynamicLinks getInstance() {
        return getInstanceForApp(FirebaseApp.getInstance());
    }
}
