/*
 * Holds process-wide static context references. setAppContext stores the context and at once reads
 * display metrics through getApplication, so it must run before other code relies on
 * getApplication. getInstanceContext forwards to whichever DetectionContext provider was last set,
 * or gives null if none was set.
 */
package com.zennetec.analytics.internal.utils;

import android.app.Application;
import android.content.Context;

import com.zennetec.analytics.internal.layers.detection.base.DetectionContext;

public final class AppContextHolder {
    private static Context appContext;
    private static DetectionContext instanceContextProvider;

    static final String noContextMessage = "SN_ANALYTICS_NO_CONTEXT";

    public static Application getApplication() {
        if (appContext == null) {
            // Any call made before setAppContext gets this exception instead of a null
            // Application.
            throw new NullPointerException(noContextMessage);
        }
        return (Application) appContext.getApplicationContext();
    }

    public static void setAppContext(Context context) {
        appContext = context;
        new DisplayMetricsInitializer().run();
    }

    public static void setInstanceContextProvider(DetectionContext provider) {
        instanceContextProvider = provider;
    }

    public static Context getInstanceContext() {
        if (instanceContextProvider == null) {
            return null;
        }
        return instanceContextProvider.getContext();
    }
}
