package app.upload2;

import android.content.Context;
import android.security.NetworkSecurityPolicy;

import app.core2.AppComponent;
import app.core2.ServiceNowManager;

public class CleartextPolicy {


    public static boolean isCleartextBlockedFor(String url) {
        return !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted() && !url.startsWith("https://");
    }

    @Deprecated
    public static boolean isCleartextBlocked() {
        return isCleartextBlocked(null);
    }

    /**
     * Ignores the context; asks isCleartextBlockedFor about the current instance's base URL
     * (false without an instance).
     */
    @Deprecated
    public static boolean isCleartextBlocked(Context context) {
        AppComponent environment = ServiceNowManager.getInstance().getEnvironment();
        return environment != null && isCleartextBlockedFor(environment.getAccountId());
    }

}
