package app.upload2;

import android.content.Context;
import android.security.NetworkSecurityPolicy;

import com.zennetec.mobilesky.utils.NetworkHelper;

public class CleartextPolicy {


    public static boolean isCleartextBlockedFor(String url) {
        return !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted() && !url.startsWith("https://");
    }

    @Deprecated
    public static boolean isCleartextBlocked() {
        return isCleartextBlocked(null);
    }

    /**
     * True when the device has a network that reaches the internet (callers go on to load, or
     * show the no-network warning on false); a null context counts as no network.
     */
    @Deprecated
    public static boolean isCleartextBlocked(Context context) {
        return new NetworkHelper().isNetworkAvailable(context);
    }

}
