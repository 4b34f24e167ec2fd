package app.upload2;

import android.content.Context;
import android.security.NetworkSecurityPolicy;

import app.core2.AppManager;

public class CleartextPolicy {


    public static boolean isCleartextBlockedFor(String url) {
        return !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted() && !url.startsWith("https://");
    }

    @Deprecated
    public static boolean isCleartextBlocked() {
        return isCleartextBlocked(null);
    }

    /**
     * Ignores the context and returns the app config's enabled flag.
     */
    @Deprecated
    public static boolean isCleartextBlocked(Context context) {
        return AppManager.getInstance().getComponent().getConfig().isEnabled();
    }

}
