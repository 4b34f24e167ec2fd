/*
 * Carries a request and reply protocol over Android Messengers, using integer message codes.
 * ServiceRequestHandler decodes client messages on the service side and routes them to the
 * location service's connection table, its data provider, or abstract request methods.
 * ClientMessenger decodes the service's messages and passes their contents to a view model and its
 * listeners. Each message built by createMessage carries the sender's random session id under
 * "_uuid", and the service keys connections by that id. A client queues anything it sends before
 * register and flushes the queue right after the registration message, so the service has the
 * connection before those messages arrive.
 */
package com.alrirex.android.sdk._internal;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.alrirex.android.sdk.IAGeofenceEvent;
import com.alrirex.android.sdk.IAGeofenceListener;
import com.alrirex.android.sdk.IAGeofenceRequest;
import com.alrirex.android.sdk.IALocation;
import com.alrirex.android.sdk.IALocationListener;
import com.alrirex.android.sdk.IALocationRequest;
import com.alrirex.android.sdk.IALocationService;
import com.alrirex.android.sdk.IAOrientationRequest;
import com.alrirex.android.sdk.IARegion;
import com.alrirex.android.sdk.IARoute;
import com.alrirex.android.sdk.IAFentelinRequest;
import com.alrirex.android.sdk.resources.IALatLngFloor;
import com.alrirex.android.sdk.resources.IALatLngFloorCompatible;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

/**
 * Base for both ends of the channel: it pairs a Handler on the given Looper with a Messenger
 * wrapping that Handler, and gives each instance its own session id.
 */
public abstract class ServiceMessenger {

    /**
     * Handler type built for every messenger, with the owning ServiceMessenger passed to
     * WeakReferenceHandler together with the Looper.
     */
    public static class ServiceHandler extends WeakReferenceHandler<ServiceMessenger> {
        public ServiceHandler(Looper looper, ServiceMessenger owner) {
            super(looper, owner);
        }
    }

    /**
     * Built on the constructor's Looper, so incoming messages are handled on that Looper's thread.
     */
    public final Handler handler;
    /**
     * Wraps handler; this is the object put in replyTo so the other side can send messages back to
     * this instance.
     */
    public final Messenger messenger;

    /**
     * Generated once per instance, so two messengers in one process still get different ids; the
     * service adds, looks up and removes connections by this value.
     */
    public final String sessionId = UUID.randomUUID().toString();

    /**
     * The handler must exist before the Messenger, because the Messenger wraps it.
     */
    public ServiceMessenger(Looper looper) {
        this.handler = new ServiceHandler(looper, this);
        this.messenger = new Messenger(handler);
    }

    /**
     * Takes a Message from the pool with no local target, because it is sent through a Messenger.
     * For example, createMessage(4) gives what 4 with "_uuid" set to this sessionId; getData
     * creates the Bundle if none exists.
     */
    public Message createMessage(int what) {
        Message msg = Message.obtain(null, what);
        msg.getData().putString("_uuid", sessionId);
        return msg;
    }

    /**
     * Each side decodes its own set of codes here; the same number can mean different things in
     * each direction.
     */
    public abstract void dispatch(Message msg);


    /**
     * Service-side decoder. Codes 7, 8, 16, 17, 20 and 21 only unparcel their data and call the
     * abstract methods below. Most other codes cast this to
     * IALocationService.LocationRequestHandler, so they only work on that subclass; any other
     * subclass gets a ClassCastException for them.
     */
    public abstract static class ServiceRequestHandler extends ServiceMessenger {
        public ServiceRequestHandler(Looper looper) {
            super(looper);
        }

        /**
         * The six abstract methods are reached from codes 17, 16, 7, 20, 21 and 8 respectively.
         * Each receives values read by key from the message data, and a missing key arrives as
         * null.
         */
        public abstract void removeGeofences(PendingIntent pendingIntent);

        public abstract void addGeofences(IAGeofenceRequest geofenceRequest, PendingIntent pendingIntent);

        public abstract void requestLocationUpdates(IALocationRequest locationRequest, PendingIntent pendingIntent);

        public abstract void requestFentelinUpdates(IAFentelinRequest request, PendingIntent pendingIntent);

        public abstract void removeFentelinUpdates(PendingIntent pendingIntent);

        public abstract void removeLocationUpdates(PendingIntent pendingIntent);

        @Override
        public void dispatch(Message msg) {
            // Codes 1 and 2 open and close a connection, and 3 and 4 switch a connection's
            // listener on and off. Most other codes pass data to the provider or to the abstract
            // methods. Any unmatched code only reaches onUnknownMessage.
            switch (msg.what) {
                case 1: {
                    // register a client and send it the last known state, if any
                    IALocationService.LocationRequestHandler requestHandler = (IALocationService.LocationRequestHandler) this;
                    // Extras sent with register are applied before the connection is added, so
                    // they take effect before any state is sent back; the key is absent when
                    // register received null extras.
                    IALocationService.applyExtras(requestHandler.service, msg.getData().getBundle("_extras"));
                    // The connection is keyed by the sender's session id and replies to
                    // msg.replyTo; a null result sends nothing back.
                    IALocationService.ConnectionInfo connection = requestHandler.service.addConnection(
                            msg.getData().getString("_uuid"), msg.replyTo);
                    if (connection != null) {
                        IALocationService service = requestHandler.service;
                        // With no stored state at all the client gets no code 25 message, so the
                        // client must not wait for one.
                        if (service.lastKnownLocation == null && service.lastGeofenceEvent == null
                                && service.lastSdkError == null && service.lastRoute == null) {
                            break;
                        }
                        // Each value is put only when non-null, so the receiver can test each key
                        // with containsKey; lastRoute goes under "lastFentelinRoute".
                        Bundle state = new Bundle();
                        if (service.lastKnownLocation != null) {
                            state.putParcelable("lastKnownLocation", service.lastKnownLocation);
                        }
                        if (service.lastGeofenceEvent != null) {
                            state.putParcelable("lastGeofenceEvent", service.lastGeofenceEvent);
                        }
                        if (service.lastSdkError != null) {
                            state.putParcelable("lastSdkError", service.lastSdkError);
                        }
                        if (service.lastRoute != null) {
                            state.putParcelable("lastFentelinRoute", service.lastRoute);
                        }
                        try {
                            // The reply is stamped with the service request handler's own session
                            // id, and code 25 is the code the client side decodes as registration
                            // state.
                            Message reply = service.requestHandler.createMessage(25);
                            reply.obj = state;
                            connection.messenger.send(reply);
                        } catch (RemoteException e) {
                            // A failed send means the client's messenger could not be reached, so
                            // the connection just added is dropped by its id.
                            service.removeConnection(connection.id);
                        }
                    }
                    break;
                }

                // Reverse of code 1: removes the connection keyed by the sender's session id.
                case 2:
                    ((IALocationService.LocationRequestHandler) this).service.removeConnection(
                            msg.getData()
                                    .getString("_uuid")
                    );
                    break;

                case 3: {
                    // activate a client's listener with the given request
                    final Bundle data = msg.getData();
                    // Without the SDK class loader, getParcelable cannot find the SDK's Parcelable
                    // classes in a Bundle unparcelled from another process; every case that reads
                    // parcelables sets it first.
                    data.setClassLoader(ServiceMessenger.class.getClassLoader());

                    final IALocationRequest request = data.getParcelable("request");
                    IALocationService service = ((IALocationService.LocationRequestHandler) this).service;
                    // A session id with no connection is logged and ignored, for example a message
                    // from a client that never sent code 1 or that already sent code 2.
                    IALocationService.ConnectionInfo connection = service.connections.get(msg.getData().getString("_uuid"));
                    if (connection == null) {
                        IaLogger.LOGGER.warn("IAService", "no such ConnectionInfo: %s", msg.getData().getString("_uuid"));
                        break;
                    }
                    // Captured before the flag changes, so onListenerActivated can compare the
                    // service's active state before and after this connection switches on.
                    boolean wasActive = service.isActive();
                    connection.active = true;
                    // Runs after the flag is set and before the activation callback, so that
                    // callback sees the updated connection state.
                    service.onConnectionsChanged();
                    IALocationService.onListenerActivated(service, wasActive, request);
                    break;
                }

                case 4: {
                    // deactivate a client's listener
                    IALocationService service = ((IALocationService.LocationRequestHandler) this).service;
                    IALocationService.ConnectionInfo connection = service.connections.get(msg.getData().getString("_uuid"));
                    if (connection == null) {
                        IaLogger.LOGGER.warn("IAService", "no such ConnectionInfo: %s", msg.getData().getString("_uuid"));
                        break;
                    }
                    // Same order as code 3: read the old state, clear the flag, notify about
                    // connections, then pass the old state to onListenerDeactivated.
                    boolean wasActive = service.isActive();
                    connection.active = false;
                    service.onConnectionsChanged();
                    service.onListenerDeactivated(wasActive);
                    break;
                }

                case 5: {
                    // Hands a client-supplied location straight to the provider.
                    final Bundle data = msg.getData();
                    data.setClassLoader(ServiceMessenger.class.getClassLoader());

                    final IALocation location = data.getParcelable("location");
                    ((IALocationService.LocationRequestHandler) this).service.provider.setLocation(location);
                    break;
                }

                case 6: {
                    // Hands an orientation request straight to the provider.
                    final Bundle data = msg.getData();
                    data.setClassLoader(ServiceMessenger.class.getClassLoader());

                    final IAOrientationRequest request = data.getParcelable("request");
                    ((IALocationService.LocationRequestHandler) this).service.provider.setOrientationRequest(request);
                    break;
                }

                case 7: {
                    // Location updates tied to a PendingIntent go through the abstract
                    // requestLocationUpdates rather than the provider.
                    final Bundle data = msg.getData();
                    data.setClassLoader(ServiceMessenger.class.getClassLoader());

                    final IALocationRequest request = data.getParcelable("request");
                    final PendingIntent intent = data.getParcelable("pendingIntent");
                    requestLocationUpdates(request, intent);
                    break;
                }

                case 8: {
                    // Removes PendingIntent-based location updates; the intent is the only value
                    // read.
                    final Bundle data = msg.getData();
                    data.setClassLoader(ServiceMessenger.class.getClassLoader());

                    final PendingIntent intent = data.getParcelable("pendingIntent");
                    removeLocationUpdates(intent);
                    break;
                }

                case 16:{
                	
                	 // Geofences tied to a PendingIntent go to the abstract addGeofences, unlike
                	 // code 14, which passes the request straight to the provider.
                	 final Bundle data = msg.getData();
                     data.setClassLoader(ServiceMessenger.class.getClassLoader());

                     final IAGeofenceRequest request = data.getParcelable("request");
                     final PendingIntent intent = data.getParcelable("pendingIntent");
                     addGeofences(request, intent);
                     break;
                }
                case 17:{
                	
                	 // Removes geofences registered with the given PendingIntent.
                	 final Bundle data = msg.getData();
                     data.setClassLoader(ServiceMessenger.class.getClassLoader());

                     final PendingIntent intent = data.getParcelable("pendingIntent");
                     removeGeofences(intent);
                     break;
                }

                case 14: {
                    // Geofence request for the provider itself, with no PendingIntent involved.
                    final Bundle data = msg.getData();
                    data.setClassLoader(ServiceMessenger.class.getClassLoader());

                    final IAGeofenceRequest request = data.getParcelable("request");
                    ((IALocationService.LocationRequestHandler) this).service.provider.addGeofences(request);
                    break;
                }

                case 15: {
                    // Only strings are read, so no class loader is set; a missing key passes null
                    // to the provider.
                    ArrayList<String> requestIds = msg.getData().getStringArrayList("requestIds");
                    ((IALocationService.LocationRequestHandler) this).service.provider.removeGeofences(requestIds);
                    break;
                }

                case 18: {
                    // merge a listener's request and apply the result, if any
                    final Bundle data = msg.getData();
                    data.setClassLoader(ServiceMessenger.class.getClassLoader());

                    final IALocationRequest request = data.getParcelable("request");
                    IALocationService service = ((IALocationService.LocationRequestHandler) this).service;
                    // The merger combines this request with others, and a null result leaves the
                    // provider's current request unchanged.
                    IALocationRequest merged = service.requestMerger.merge(request);
                    if (merged != null) {
                        service.provider.setLocationRequest(merged);
                    }
                    break;
                }
                case 20:{
                    // Request and PendingIntent keys match what
                    // ClientMessenger.requestFentelinUpdates puts under code 20.
                    final Bundle data = msg.getData();
                    data.setClassLoader(ServiceMessenger.class.getClassLoader());

                    final IAFentelinRequest request = data.getParcelable("request");
                    final PendingIntent intent = data.getParcelable("pendingIntent");
                    requestFentelinUpdates(request, intent);
                    break;
                }
                case 21:{
                    // Removes PendingIntent-based fentelin updates.
                    final Bundle data = msg.getData();
                    data.setClassLoader(ServiceMessenger.class.getClassLoader());

                    final PendingIntent intent = data.getParcelable("pendingIntent");
                    removeFentelinUpdates(intent);
                    break;
                }
                case 3000:
                    // Reads the key "fentelinRequest" that ClientMessenger.requestFentelin writes;
                    // when there is no provider the request is dropped silently.
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    IAFentelinRequest request = msg.getData().getParcelable("fentelinRequest");
                    // dp is declared in this unbraced case and reused by the cases below, which
                    // share the switch's scope; putting braces around this case would leave the
                    // later cases without the variable.
                    DataProvider dp = ((IALocationService.LocationRequestHandler) this).service.provider;
                    if (dp != null) {
                        dp.requestFentelin(request);
                    }
                    break;

                case 3001:
                    dp = ((IALocationService.LocationRequestHandler) this).service.provider;
                    if (dp != null) {
                        dp.cancelFentelin();
                    }
                    break;

                case 3002:
                    // Asks the provider for a route between two points; either point is null when
                    // its key is missing.
                    msg.getData().setClassLoader(ServiceMessenger.class.getClassLoader());
                    IALatLngFloor from = msg.getData().getParcelable("from");
                    IALatLngFloor to = msg.getData().getParcelable("to");
                    dp = ((IALocationService.LocationRequestHandler) this).service.provider;
                    if (dp != null) {
                        dp.requestRoute(from, to);
                    }
                    break;

                case 4000:
                    // The array is passed on unchanged, and a missing key passes null.
                    float[] cameraMatrix = msg.getData().getFloatArray("arCameraMatrix");
                    dp = ((IALocationService.LocationRequestHandler) this).service.provider;
                    if (dp != null) {
                        dp.setArCameraMatrix(cameraMatrix);
                    }
                    break;

                case 4001:
                    // Same handling as code 4000, for plane data.
                    float[] arPlaneData = msg.getData().getFloatArray("arPlaneData");
                    dp = ((IALocationService.LocationRequestHandler) this).service.provider;
                    if (dp != null) {
                        dp.setArPlaneData(arPlaneData);
                    }
                    break;

                case 2000:
                    // Missing keys read as false and 0, so a message without them calls
                    // setLockFloor(false, 0).
                    boolean lockFloor = msg.getData().getBoolean("lockFloor");
                    int floorNumber = msg.getData().getInt("floorNumber");
                    dp = ((IALocationService.LocationRequestHandler) this).service.provider;
                    if (dp != null) {
                        dp.setLockFloor(lockFloor, floorNumber);
                    }
                    break;

                case 2002:
                    // A missing key reads as false.
                    boolean lockIndoors = msg.getData().getBoolean("lockIndoors");
                    dp = ((IALocationService.LocationRequestHandler) this).service.provider;
                    if (dp != null) {
                        dp.setLockIndoors(lockIndoors);
                    }
                    break;

                default:
                    onUnknownMessage(msg);
                    break;
            }
        }
    }

    /**
     * Both decoders send unrecognised codes here; it only logs at debug level, and subclasses may
     * override it.
     */
    public void onUnknownMessage(Message msg) {
        IaLogger.LOGGER.debug("IAService", "unrecognized message: %d", msg.what);
    }

    /**
     * Client-side end: it decodes the service's messages into a ChartViewModel2 and sends requests
     * to the service. Its decoding cases cast this to ChartViewModel2.ChartHandler.
     */
    public static abstract class ClientMessenger extends ServiceMessenger {
        public ClientMessenger(Looper looper) {
            super(looper);
        }

        /**
         * Holds messages sent before register in FIFO order; register flushes them after the
         * registration message.
         */
        public final Queue<Message> pendingMessages = new LinkedList<>();
        /**
         * Null until register and again after reset; register refuses to run while it is set.
         */
        public Messenger serviceMessenger;

        @Override
        public void dispatch(Message msg) {
            // Message codes are read per direction: 21 here is a state snapshot, while 21 sent to
            // the service removes fentelin updates.
            switch (msg.what) {
                case 103: {
                    // publicly deliver the location according to the listener interface
                    IALocation location = (IALocation) msg.obj;
                    ChartViewModel2 viewModel = ((ChartViewModel2.ChartHandler) this).viewModel;
                    // Suppressed locations still update region state, region listeners and
                    // accuracy, but do not replace lastLocation or reach location listeners.
                    boolean suppressed = LocationUtils.isSuppressed(location);
                    if (!suppressed) {
                        viewModel.lastLocation = location;
                    }

                    // region type 2 is a venue, type 1 a floor plan
                    IARegion region = location.getRegion();
                    // A null region clears both venue and floor plan. Type 2 sets the venue and
                    // clears the floor plan, and type 1 sets only the floor plan, keeping the
                    // venue. Any other type leaves both unchanged.
                    if (region == null) {
                        viewModel.currentVenue = null;
                        viewModel.currentFloorPlan = null;
                    } else if (region.getType() == 2) {
                        viewModel.currentVenue = region;
                        viewModel.currentFloorPlan = null;
                    } else if (region.getType() == 1) {
                        viewModel.currentFloorPlan = region;
                    }

                    // Each listener compares itself against the current view model state. Null
                    // values lead to exit of the listener's previous region and a reset to null,
                    // and non-null values lead to enter on every location.
                    for (ChartViewModel2.RegionListenerWrapper regionListener : viewModel.regionListeners) {
                        IARegion venue = viewModel.currentVenue;
                        if (venue == null) {
                            IARegion previousVenue = regionListener.venue;
                            if (previousVenue != null) {
                                regionListener.exit(previousVenue);
                            }
                            regionListener.venue = null;
                        } else {
                            regionListener.enter(venue);
                        }
                        IARegion floorPlan = viewModel.currentFloorPlan;
                        if (floorPlan == null) {
                            IARegion previousFloorPlan = regionListener.floorPlan;
                            if (previousFloorPlan != null) {
                                regionListener.exit(previousFloorPlan);
                            }
                            regionListener.floorPlan = null;
                            // Skips the floor plan enter call below, so a null floor plan is only
                            // exited.
                            continue;
                        }
                        regionListener.enter(floorPlan);
                    }

                    if (!suppressed && !viewModel.locationListeners.isEmpty()) {
                        for (Map.Entry<IALocationListener, ChartViewModel2.LocationListenerWrapper> entry
                                : viewModel.locationListeners.entrySet()) {
                            ChartViewModel2.LocationListenerWrapper listener = entry.getValue();
                            // Each callback is posted with the listener's own handler instead of
                            // being called inline.
                            ChartViewModel2.post(listener.handler, new LocationCallbackRunnable(listener, location));
                        }
                    }

                    ColorPicker colorPicker = viewModel.colorPicker;
                    if (colorPicker != null) {
                        // Accuracy is forwarded for every location, suppressed or not, but only
                        // while a colorPicker is set.
                        colorPicker.engine.updateLocationAccuracy(location.getAccuracy());
                    }
                    break;
                }
                case 21: {
                    final Bundle data = msg.getData();
                    data.setClassLoader(ServiceMessenger.class.getClassLoader());

                    // The message must carry a "state" entry, because its index and extras are
                    // read right away.
                    final ChartSnapshot state = data.getParcelable("state");
                    ChartViewModel2 viewModel = ((ChartViewModel2.ChartHandler) this).viewModel;
                    viewModel.state = state;
                    int index = state.index;
                    Bundle extras = state.extras;
                    if (!viewModel.locationListeners.isEmpty()) {
                        for (ChartViewModel2.LocationListenerWrapper listener : viewModel.locationListeners.values()) {
                            // Every location listener gets the snapshot's index and extras through
                            // its own handler.
                            ChartViewModel2.post(listener.handler, new StatusCallbackRunnable(listener, index, extras));
                        }
                    }
                    break;
                }
                case 107: {
                    // SDK errors are not handled by the client
                    break;
                }
                case 106: {
                    IAGeofenceEvent event = (IAGeofenceEvent) msg.obj;
                    ChartViewModel2 viewModel = ((ChartViewModel2.ChartHandler) this).viewModel;
                    // Stored even when there are no listeners, so later readers of
                    // lastGeofenceEvent still see it.
                    viewModel.lastGeofenceEvent = event;
                    if (viewModel.geofenceListeners.isEmpty()) {
                        break;
                    }
                    for (Map.Entry<IAGeofenceListener, ChartViewModel2.GeofenceListenerWrapper> entry
                            : viewModel.geofenceListeners.entrySet()) {
                        // Unlike location callbacks, geofence events are delivered inline on this
                        // handler's thread.
                        entry.getValue().onGeofenceEvent(event);
                    }
                    break;
                }
                case 108: {
                    ChartViewModel2.ChartHandler chartHandler = (ChartViewModel2.ChartHandler) this;
                    ChartViewModel2.SgvItemListener primaryListener = chartHandler.viewModel.primaryListener;
                    if (primaryListener != null) {
                        IARoute route = (IARoute) msg.obj;
                        // Routes for code 108 go only to primaryListener and are dropped when it
                        // is null.
                        ChartViewModel2.post(primaryListener.handler, new RouteCallbackRunnable(primaryListener, route));
                    }
                    break;
                }
                case 109: {
                    ChartViewModel2.ChartHandler chartHandler = (ChartViewModel2.ChartHandler) this;
                    IARoute route = (IARoute) msg.obj;
                    ChartViewModel2 chartModel = chartHandler.viewModel;
                    // The route is paired with the oldest pending request, which is removed first;
                    // this relies on pendingRoutes holding at least one entry.
                    chartModel.pendingRoutes.remove(0);

                    // deliver callback to listener
                    ChartViewModel2.SgvItemListener secondaryListener = chartModel.secondaryListener;
                    if (secondaryListener != null) {
                        ChartViewModel2.post(secondaryListener.handler, new RouteCallbackRunnable(secondaryListener, route));

                        // if navigation hasn't started yet and there are more pending routes, start one
                        if (!chartModel.navigating && !chartModel.pendingRoutes.isEmpty()) {
                            ChartViewModel2.PendingRoute pendingRoute = chartHandler.viewModel.pendingRoutes.get(0);
                            chartHandler.viewModel.startRoute(pendingRoute);
                        }
                    }

                    break;
                }
                case 506: {
                    ChartViewModel2.ChartHandler chartHandler = (ChartViewModel2.ChartHandler) this;
                    byte[] data = (byte[]) msg.obj;

                    // The raw bytes go to colorPicker, which must already be set for this code.
                    chartHandler.viewModel.colorPicker.apply(data);
                    break;
                }
                case 505: {
                    ((ChartViewModel2.ChartHandler) this).viewModel.label = ((String) msg.obj);
                    break;
                }
                case 25: {
                    // state of the service sent on registration
                    Bundle bundle = (Bundle) msg.obj;
                    bundle.setClassLoader(ServiceMessenger.class.getClassLoader());
                    ChartViewModel2 viewModel = ((ChartViewModel2.ChartHandler) this).viewModel;
                    // Each field is replaced only when its key is present, so missing keys keep
                    // the view model's current values.
                    if (bundle.containsKey("lastKnownLocation")) {
                        viewModel.lastLocation = bundle.getParcelable("lastKnownLocation");
                    }
                    if (bundle.containsKey("currentVenue")) {
                        viewModel.currentVenue = bundle.getParcelable("currentVenue");
                    }
                    if (bundle.containsKey("currentFloorPlan")) {
                        viewModel.currentFloorPlan = bundle.getParcelable("currentFloorPlan");
                    }
                    if (bundle.containsKey("lastGeofenceEvent")) {
                        viewModel.lastGeofenceEvent = bundle.getParcelable("lastGeofenceEvent");
                    }
                    break;
                }
                default:
                    onUnknownMessage(msg);
                    break;
            }
        }

        /**
         * Calling register twice without reset throws an AssertionError.
         */
        public final void register(Messenger messenger, Bundle extras) throws RemoteException {
            if (serviceMessenger != null) {
                throw new AssertionError("register called when mService already set");
            }

            serviceMessenger = messenger;
            Message msg = createMessage(1);
            // replyTo is what the service stores in its new connection and uses to send replies
            // back here.
            msg.replyTo = this.messenger;

            if (extras != null) {
                msg.getData().putParcelable("_extras", extras);
            }

            // The registration message goes first, so queued messages such as code 3 find their
            // connection in the service's table.
            serviceMessenger.send(msg);

            // send after the first message is sent
            while (!pendingMessages.isEmpty()) {
                // If a send throws, the rest of the queue stays in place while serviceMessenger
                // remains set.
                final Message pending = pendingMessages.poll();
                serviceMessenger.send(pending);
            }
        }

        /**
         * Code 20 carries a PendingIntent and goes through the service's requestFentelinUpdates.
         * requestFentelin (3000) goes straight to the data provider with no intent.
         */
        public final void requestFentelinUpdates(IALatLngFloorCompatible target, PendingIntent callbackIntent) throws RemoteException {

            // Latitude, longitude and floor all come from the target's IALatLngFloor, which is
            // fetched once for each field.
            IAFentelinRequest request= new IAFentelinRequest.Builder()
                    .withLatitude(target.getLatLngFloor().latitude)
                    .withLongitude(target.getLatLngFloor().longitude)
                    .withFloor(target.getLatLngFloor().floor)
                    .build();
            // Code 20 carries both the request and the callback intent, under the keys read by the
            // service's case 20.
            Message msg = createMessage(20);
            msg.getData().putParcelable("request", request);
            msg.getData().putParcelable("pendingIntent", callbackIntent);
            send(msg);
        }

        /**
         * Queues the message until register supplies a service messenger, and after that sends it
         * at once.
         */
        public void send(Message msg) throws RemoteException {
            if (serviceMessenger == null) {
                pendingMessages.offer(msg);
            } else {
                serviceMessenger.send(msg);
            }
        }

        /**
         * Builds the same request as requestFentelinUpdates, but sends it as code 3000 under
         * "fentelinRequest", with no intent.
         */
        public void requestFentelin(IALatLngFloorCompatible target) throws RemoteException {

            IAFentelinRequest request= new IAFentelinRequest.Builder()
                    .withLatitude(target.getLatLngFloor().latitude)
                    .withLongitude(target.getLatLngFloor().longitude)
                    .withFloor(target.getLatLngFloor().floor)
                    .build();
            Message msg = createMessage(3000);
            msg.getData().putParcelable("fentelinRequest", request);
            send(msg);
        }

        /**
         * Drops queued messages without sending them and clears the service messenger, so register
         * can be called again.
         */
        public void reset() {
            pendingMessages.clear();
            serviceMessenger = null;
        }

    }

}
