// Stand-in for Firebase Dynamic Links' component registrar and its link resolver: lets FirebaseApp.get(DynamicLinks.class) hand out one resolver per app (the manifest names it under ComponentDiscoveryService). The Dynamic Links service isn't reachable here, so a lookup fails the way it does without the service, and callers go on with the link as given.
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

import app.dynamiclinks.DynamicLinks;
import app.dynamiclinks.PendingDynamicLink;

public class FirebaseDynamicLinkRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(DynamicLinks.class).factory(container -> new DynamicLinks() {
            @Override
            public Task<PendingDynamicLink> getDynamicLink(Uri uri) {
                return Tasks.forException(new IllegalStateException("Dynamic Links service unavailable: " + uri));
            }
        }).build());
    }
}
