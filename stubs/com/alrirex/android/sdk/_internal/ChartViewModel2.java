// Stand-in for the indoor-positioning SDK's client internals (com.alrirex, no registry serves it): the client side of the location service
// connection: the latest location, regions and geofence event, and the listeners they go to, each on its own handler.
package com.alrirex.android.sdk._internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.alrirex.android.sdk.IAGeofenceEvent;
import com.alrirex.android.sdk.IAGeofenceListener;
import com.alrirex.android.sdk.IALocation;
import com.alrirex.android.sdk.IALocationListener;
import com.alrirex.android.sdk.IARegion;
import com.alrirex.android.sdk.IARoute;
import com.alrirex.android.sdk.resources.IALatLngFloor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChartViewModel2 {
    public final ChartHandler handler;
    public IALocation lastLocation;
    public IARegion currentVenue;
    public IARegion currentFloorPlan;
    public IAGeofenceEvent lastGeofenceEvent;
    public ChartSnapshot state;
    public ColorPicker colorPicker;
    public String label;
    public boolean navigating;
    public SgvItemListener primaryListener;
    public SgvItemListener secondaryListener;
    public final List<RegionListenerWrapper> regionListeners = new ArrayList<>();
    public final Map<IALocationListener, LocationListenerWrapper> locationListeners = new LinkedHashMap<>();
    public final Map<IAGeofenceListener, GeofenceListenerWrapper> geofenceListeners = new LinkedHashMap<>();
    public final List<PendingRoute> pendingRoutes = new ArrayList<>();

    public ChartViewModel2(Looper looper) {
        handler = new ChartHandler(looper, this);
    }

    /** Runs at once when there is no handler. */
    public static void post(Handler handler, Runnable task) {
        if (handler == null) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    /** Asks the service for the route; the answer comes back as message 109. */
    public void startRoute(PendingRoute route) {
        navigating = true;
        Message msg = handler.createMessage(3002);
        msg.getData().putParcelable("from", route.from);
        msg.getData().putParcelable("to", route.to);
        try {
            handler.send(msg);
        } catch (RemoteException e) {
            navigating = false;
            IaLogger.LOGGER.warn("IAClient", "route request failed: %s", e.getMessage());
        }
    }

    public static class ChartHandler extends ServiceMessenger.ClientMessenger {
        public final ChartViewModel2 viewModel;

        public ChartHandler(Looper looper, ChartViewModel2 viewModel) {
            super(looper);
            this.viewModel = viewModel;
        }
    }

    public interface RegionListener {
        void onEnterRegion(IARegion region);

        void onExitRegion(IARegion region);
    }

    public interface RouteListener {
        void onRoute(IARoute route);
    }

    /** Tells its listener of each venue or floor plan entered or left, once per change. */
    public static class RegionListenerWrapper {
        public final RegionListener listener;
        public final Handler handler;
        public IARegion venue;
        public IARegion floorPlan;

        public RegionListenerWrapper(RegionListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
        }

        public void enter(final IARegion region) {
            boolean isVenue = region.getType() == IARegion.TYPE_VENUE;
            IARegion previous = isVenue ? venue : floorPlan;
            if (previous != null && previous.getId() != null && previous.getId().equals(region.getId())) {
                return;
            }
            if (previous != null) {
                exit(previous);
            }
            if (isVenue) {
                venue = region;
            } else {
                floorPlan = region;
            }
            post(handler, () -> listener.onEnterRegion(region));
        }

        public void exit(final IARegion region) {
            post(handler, () -> listener.onExitRegion(region));
        }
    }

    public static class LocationListenerWrapper {
        public final IALocationListener listener;
        public final Handler handler;

        public LocationListenerWrapper(IALocationListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
        }
    }

    public static class GeofenceListenerWrapper {
        public final IAGeofenceListener listener;
        public final Handler handler;

        public GeofenceListenerWrapper(IAGeofenceListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
        }

        public void onGeofenceEvent(final IAGeofenceEvent event) {
            post(handler, () -> listener.onGeofencesTriggered(event));
        }
    }

    public static class SgvItemListener {
        public final RouteListener listener;
        public final Handler handler;

        public SgvItemListener(RouteListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
        }
    }

    public static class PendingRoute {
        public final IALatLngFloor from;
        public final IALatLngFloor to;

        public PendingRoute(IALatLngFloor from, IALatLngFloor to) {
            this.from = from;
            this.to = to;
        }
    }
}
