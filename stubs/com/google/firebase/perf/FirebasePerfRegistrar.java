// Stand-in for Firebase Performance's component registrar: lets FirebaseApp.get(FirebasePerformance.class) hand out one FirebasePerformance per app (the manifest names it under ComponentDiscoveryService).
package com.google.firebase.perf;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebasePerfRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebasePerformance.class).factory(container -> new FirebasePerformance()).build());
    }
}
