package com.zennetec.mobilesky.host;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Host stand-in for the process boundary around Firebase's app registry: on a device each start of the app is a
 * new process, so the registry it finds is empty and its named apps are registered once. Under Robolectric each
 * test starts the app again in the same JVM, where the previous test's apps are still registered and a second
 * registration of a name would throw. Here, an app start that finds apps registered for another Application
 * clears them first, as a new process would find it; within one app start registration works as on a device.
 * Named in a test's @Config(shadows = ...) (or robolectric.properties' shadows, to cover every test).
 */
@Implements(FirebaseApp.class)
public class FirebaseAppsOnHost {

    @Implementation
    protected static FirebaseApp initializeApp(Context context) {
        forgetEarlierProcesses(context);
        return reflector(Calls.class).initializeApp(context);
    }

    @Implementation
    protected static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        forgetEarlierProcesses(context);
        return reflector(Calls.class).initializeApp(context, options, name);
    }

    private static void forgetEarlierProcesses(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (FirebaseApp app : FirebaseApp.getApps(context)) {
            if (app.getApplicationContext() != application) {
                FirebaseApp.clearInstancesForTest();
                return;
            }
        }
    }

    @ForType(FirebaseApp.class)
    interface Calls {
        @Static
        @Direct
        FirebaseApp initializeApp(Context context);

        @Static
        @Direct
        FirebaseApp initializeApp(Context context, FirebaseOptions options, String name);
    }
}
