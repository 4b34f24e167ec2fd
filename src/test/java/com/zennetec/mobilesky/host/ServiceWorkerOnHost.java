package com.zennetec.mobilesky.host;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Host stand-in for the device's WebView provider behind ServiceWorkerController, which the JVM
 * lacks (the platform throws UnsupportedOperationException): one controller per process that keeps
 * the service-worker client the app hands it. Named in a test's @Config(shadows = ...).
 */
@Implements(ServiceWorkerController.class)
public class ServiceWorkerOnHost {

    private static Controller controller;

    @Implementation
    protected static ServiceWorkerController getInstance() {
        if (controller == null) controller = new Controller();
        return controller;
    }

    @Resetter
    public static void reset() {
        controller = null;
    }

    /** The process's controller: it keeps the client; its web settings are the device's and not here. */
    public static final class Controller extends ServiceWorkerController {
        private ServiceWorkerClient client;

        public ServiceWorkerClient getClient() {
            return client;
        }

        @Override
        public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
            throw new UnsupportedOperationException("no WebView provider on this host");
        }

        @Override
        public void setServiceWorkerClient(ServiceWorkerClient client) {
            this.client = client;
        }
    }
}
