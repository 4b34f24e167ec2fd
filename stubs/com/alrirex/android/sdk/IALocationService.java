// Stand-in for the indoor-positioning SDK's location service (com.alrirex, no registry serves it): keeps the
// client connections by session id, the last state to hand new clients, and forwards requests to the engine
// (provider) when one is attached.
package com.alrirex.android.sdk;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.Parcelable;

import com.alrirex.android.sdk._internal.DataProvider;
import com.alrirex.android.sdk._internal.IaLogger;
import com.alrirex.android.sdk._internal.ServiceMessenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IALocationService extends Service {
    public IALocation lastKnownLocation;
    public IAGeofenceEvent lastGeofenceEvent;
    public Parcelable lastSdkError;
    public IARoute lastRoute;
    public Bundle extras;
    public DataProvider provider;
    public LocationRequestHandler requestHandler;
    public final Map<String, ConnectionInfo> connections = new HashMap<>();
    public final RequestMerger requestMerger = new RequestMerger();
    public final List<PendingIntent> locationIntents = new ArrayList<>();
    public final List<PendingIntent> geofenceIntents = new ArrayList<>();
    public final List<PendingIntent> routeIntents = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        requestHandler = new LocationRequestHandler(Looper.getMainLooper(), this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return requestHandler.messenger.getBinder();
    }

    /** The client's extras (API key and the like) replace those held. */
    public static void applyExtras(IALocationService service, Bundle extras) {
        if (extras != null) {
            service.extras = extras;
        }
    }

    public ConnectionInfo addConnection(String id, Messenger messenger) {
        if (id == null || messenger == null) {
            return null;
        }
        ConnectionInfo connection = new ConnectionInfo(id, messenger);
        connections.put(id, connection);
        return connection;
    }

    public void removeConnection(String id) {
        if (connections.remove(id) != null) {
            onConnectionsChanged();
        }
    }

    public boolean isActive() {
        for (ConnectionInfo c : connections.values()) {
            if (c.active) {
                return true;
            }
        }
        return !locationIntents.isEmpty();
    }

    public void onConnectionsChanged() {
        IaLogger.LOGGER.debug("IAService", "%d connections", connections.size());
    }

    /** The first active listener starts the engine with its request; later ones are merged in. */
    public static void onListenerActivated(IALocationService service, boolean wasActive, IALocationRequest request) {
        IALocationRequest merged = service.requestMerger.merge(request);
        if (service.provider != null && (!wasActive || merged != null)) {
            service.provider.requestLocationUpdates(merged != null ? merged : request);
        }
    }

    /** The engine stops when the last active listener goes. */
    public void onListenerDeactivated(boolean wasActive) {
        if (wasActive && !isActive()) {
            requestMerger.reset();
            if (provider != null) {
                provider.stop();
            }
        }
    }

    public static class ConnectionInfo {
        public final String id;
        public final Messenger messenger;
        public boolean active;

        public ConnectionInfo(String id, Messenger messenger) {
            this.id = id;
            this.messenger = messenger;
        }
    }

    /** Merges the requests of all listeners: the highest priority asked wins. */
    public static class RequestMerger {
        private IALocationRequest current;

        /** The merged request when it changed, else null. */
        public IALocationRequest merge(IALocationRequest request) {
            if (request == null) {
                return null;
            }
            if (current == null || request.getPriority() > current.getPriority()) {
                current = request;
                return request;
            }
            return null;
        }

        public void reset() {
            current = null;
        }
    }

    public static class LocationRequestHandler extends ServiceMessenger.ServiceRequestHandler {
        public final IALocationService service;

        public LocationRequestHandler(Looper looper, IALocationService service) {
            super(looper);
            this.service = service;
        }

        @Override
        public void requestLocationUpdates(IALocationRequest locationRequest, PendingIntent pendingIntent) {
            boolean wasActive = service.isActive();
            if (pendingIntent != null && !service.locationIntents.contains(pendingIntent)) {
                service.locationIntents.add(pendingIntent);
            }
            onListenerActivated(service, wasActive, locationRequest);
        }

        @Override
        public void removeLocationUpdates(PendingIntent pendingIntent) {
            boolean wasActive = service.isActive();
            service.locationIntents.remove(pendingIntent);
            service.onListenerDeactivated(wasActive);
        }

        @Override
        public void addGeofences(IAGeofenceRequest geofenceRequest, PendingIntent pendingIntent) {
            if (pendingIntent != null && !service.geofenceIntents.contains(pendingIntent)) {
                service.geofenceIntents.add(pendingIntent);
            }
            if (service.provider != null) {
                service.provider.requestGeofences(geofenceRequest);
            }
        }

        @Override
        public void removeGeofences(PendingIntent pendingIntent) {
            service.geofenceIntents.remove(pendingIntent);
        }

        @Override
        public void requestFentelinUpdates(IAFentelinRequest request, PendingIntent pendingIntent) {
            if (pendingIntent != null && !service.routeIntents.contains(pendingIntent)) {
                service.routeIntents.add(pendingIntent);
            }
            if (service.provider != null) {
                service.provider.requestFentelin(request);
            }
        }

        @Override
        public void removeFentelinUpdates(PendingIntent pendingIntent) {
            service.routeIntents.remove(pendingIntent);
            if (service.routeIntents.isEmpty() && service.provider != null) {
                service.provider.cancelFentelin();
            }
        }
    }
}
