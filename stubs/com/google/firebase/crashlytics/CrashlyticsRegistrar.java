// Stand-in for Firebase Crashlytics' component registrar: lets FirebaseApp.get(FirebaseCrashlytics.class) hand out one FirebaseCrashlytics per app (the manifest names it under ComponentDiscoveryService).
package com.google.firebase.crashlytics;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class CrashlyticsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseCrashlytics.class).factory(container -> new FirebaseCrashlytics()).build());
    }
}
