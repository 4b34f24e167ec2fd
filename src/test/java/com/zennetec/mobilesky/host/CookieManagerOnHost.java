package com.zennetec.mobilesky.host;

import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import android.webkit.ValueCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowCookieManager;

/**
 * Host stand-in for the device's WebView cookie manager, which is safe across threads: Robolectric's keeps its cookies
 * in a list with no lock, which two requests setting a cookie at once leave broken. This one takes a lock around each
 * call the app makes. Named in robolectric.properties.
 */
@Implements(CookieManager.class)
public class CookieManagerOnHost extends ShadowCookieManager {

    private static CookieManager cookieManager;

    @Implementation
    protected static synchronized CookieManager getInstance() {
        if (cookieManager == null) {
            cookieManager = new Locked();
        }
        return cookieManager;
    }

    @Resetter
    public static synchronized void reset() {
        cookieManager = null;
    }

    /** Robolectric's cookie manager with the calls the app makes under the instance's lock. */
    private static class Locked extends RoboCookieManager {
        @Override
        public synchronized void setCookie(String url, String value) {
            super.setCookie(url, value);
        }

        @Override
        public synchronized String getCookie(String url) {
            return super.getCookie(url);
        }

        @Override
        public synchronized void removeAllCookies(ValueCallback<Boolean> callback) {
            super.removeAllCookies(callback);
        }
    }
}
