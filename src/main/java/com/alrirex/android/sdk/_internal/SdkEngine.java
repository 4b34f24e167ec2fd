/*
 * Connects a native positioning SDK to Android. Platform requests come in through the DataProvider
 * methods, are wrapped as tasks and pass through postToEngineThread onto one dedicated handler
 * thread. The nested EngineCallbacks meets the native side's needs (HTTP, assets, storage,
 * sensors, uploads, device and config data) and turns native results into listener events. Tasks
 * posted before onSdkInit wait in pendingTasks and are replayed once initialization is reported,
 * while the running and shuttingDown flags drop work that arrives after shutdown. Region state
 * lives in the shared CellBindingBase: onRegionChange updates it and onLocation reconciles it, so
 * each venue or floor-plan transition reaches the listener together with a location.
 */
package com.alrirex.android.sdk._internal;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.PersistableBundle;
import android.os.SystemClock;

import com.alrirex.android.sdk.IAGeofence;
import com.alrirex.android.sdk.IAGeofenceEvent;
import com.alrirex.android.sdk.IAGeofenceRequest;
import com.alrirex.android.sdk.IALocation;
import com.alrirex.android.sdk.IALocationRequest;
import com.alrirex.android.sdk.IAOrientationRequest;
import com.alrirex.android.sdk.IAPOI;
import com.alrirex.android.sdk.IARegion;
import com.alrirex.android.sdk.IAFentelinRequest;
import com.alrirex.android.sdk.AlriRexStorage;
import com.alrirex.android.sdk._internal.nativesdk.ArPlaneList;
import com.alrirex.android.sdk._internal.nativesdk.ArTransforms;
import com.alrirex.android.sdk._internal.nativesdk.BLEServiceFilterList;
import com.alrirex.android.sdk._internal.nativesdk.BeaconScanConfig;
import com.alrirex.android.sdk._internal.nativesdk.ByteArray;
import com.alrirex.android.sdk._internal.nativesdk.Callbacks;
import com.alrirex.android.sdk._internal.nativesdk.Device;
import com.alrirex.android.sdk._internal.nativesdk.DoubleArray4;
import com.alrirex.android.sdk._internal.nativesdk.EventUnion;
import com.alrirex.android.sdk._internal.nativesdk.FloatArray16;
import com.alrirex.android.sdk._internal.nativesdk.FloorPlan;
import com.alrirex.android.sdk._internal.nativesdk.FloorPlanList;
import com.alrirex.android.sdk._internal.nativesdk.Geofence;
import com.alrirex.android.sdk._internal.nativesdk.GeofenceList;
import com.alrirex.android.sdk._internal.nativesdk.GroundTruth;
import com.alrirex.android.sdk._internal.nativesdk.KeyValueList;
import com.alrirex.android.sdk._internal.nativesdk.KeyValuePair;
import com.alrirex.android.sdk._internal.nativesdk.Location;
import com.alrirex.android.sdk._internal.nativesdk.LocationInput;
import com.alrirex.android.sdk._internal.nativesdk.LogLevel;
import com.alrirex.android.sdk._internal.nativesdk.PositioningMode;
import com.alrirex.android.sdk._internal.nativesdk.Region;
import com.alrirex.android.sdk._internal.nativesdk.Request;
import com.alrirex.android.sdk._internal.nativesdk.Route;
import com.alrirex.android.sdk._internal.nativesdk.Sdk;
import com.alrirex.android.sdk._internal.nativesdk.SdkFactory;
import com.alrirex.android.sdk._internal.nativesdk.SdkWrapper;
import com.alrirex.android.sdk._internal.nativesdk.Type;
import com.alrirex.android.sdk._internal.nativesdk.UploadList;
import com.alrirex.android.sdk._internal.nativesdk.UploadPair;
import com.alrirex.android.sdk._internal.nativesdk.Venue;
import com.alrirex.android.sdk._internal.nativesdk.Wgs84;
import com.alrirex.android.sdk._internal.nativesdk.alrirex;
import com.alrirex.android.sdk.internal.offline.DataUploadService;
import com.alrirex.android.sdk.resources.IAFloorPlan;
import com.alrirex.android.sdk.resources.IALatLng;
import com.alrirex.android.sdk.resources.IALatLngFloor;
import com.alrirex.android.sdk.resources.IAVenue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.SimpleTimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.http.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from shutdown, each overridden request method validates at most its arguments and wraps
 * them in a task; the work happens later on the engine thread, so callers get no result or
 * exception from it.
 */
public class SdkEngine implements DataProvider {

  /**
   * Bundle key set to true on the region-only location that onRegionChange emits on the first
   * venue entry, so receivers can tell it apart from a positioned fix.
   */
  private static final String VENUE_ONLY_EXTRA = "com.alrirex.android.sdk.extra.internal.regionOnly";

  /**
   * Static, so one storage is shared by every engine; config() reports external storage only while
   * it is non-null, and readExternal and writeExternal throw when it is null.
   */
  public static AlriRexStorage storage;

  /**
   * Bound to the looper of the IASdkEngineMain thread created in the constructor; engine tasks,
   * native delays and region resets run on it, and shutdown quits its looper.
   */
  public final Handler handler;
  public final Context context;
  public final Application application;
  public final FilterActionListener listener;
  public final FirebaseTracer config;
  public final OkHttpClient httpClient;
  public final ChartData2 cache;
  public final DetailedChartDataInfo engineFactory;
  public final CellBindingBase locationState;
  public final BlobDao sensorHub;
  /**
   * Holds tasks posted with queueIfPending before onSdkInit; onSdkInit replays them in insertion
   * order and shutdown discards them.
   */
  public final List<Runnable> pendingTasks = new ArrayList<>();
  public final ArPlaneList arPlanes = new ArPlaneList();
  public final LifecycleReceiver lifecycleReceiver;

  /**
   * Created only when beacon scanning is enabled in settings; startBleScanning pushes the server
   * beacon config and the service-UUID filter map into it.
   */
  public PreviewBinding beaconFilter;

  /**
   * Gates runOrQueue: while false, every task that reaches it is dropped, and shutdown returns at
   * once.
   */
  public boolean running;
  /**
   * Set once by onSdkInit, on success and on failure alike; until then, tasks posted with
   * queueIfPending go to pendingTasks instead of running.
   */
  public boolean sdkInitialized;
  /**
   * Volatile because runIfNotShuttingDown reads it on OkHttp callback threads, while shutdown
   * writes it on the caller's thread.
   */
  public volatile boolean shuttingDown;
  /**
   * Native handles; shutdown destroys wrapper and nulls both, and onSdkInit and onLocation call
   * sdk.traceId(), so they expect sdk to be set.
   */
  public SdkWrapper wrapper;
  public Sdk sdk;

  public SdkEngine(EngineParams params) {
    // Ensures the native library is loaded before the constructor creates or uses native-backed
    // objects below.
    SdkFactory.ensureLibrary();

    // A dedicated thread gives the engine one serial queue: tasks posted through handler run one
    // at a time in post order.
    final HandlerThread handlerThread = new HandlerThread("IASdkEngineMain");
    handlerThread.start();
    final Looper engineLooper = handlerThread.getLooper();
    handler = new Handler(engineLooper);
    context = EngineParams.getApplication(params).getApplicationContext();
    application = EngineParams.getApplication(params);
    listener = EngineParams.getListener(params);
    locationState = new CellBindingBase(listener);
    engineFactory = new DetailedChartDataInfo();
    config = EngineParams.getConfig(params);

    // Logs the SDK, Android and date header first; dumpInfo needs only build data and the clock.
    dumpToLog();

    httpClient = new OkHttpClient();
    cache = new ChartData2(EngineParams.getEngine(params));
    sensorHub = engineFactory.createSensorHub(context, handler);

    SensorRegistry.setTag("IASensor");

    SensorListener sensorListener = sensorHub.listener;

    final Marker<?> sensorFilter = ReferenceListActionHandler.create(this);

    sensorListener.register(new SensorFilterCallback() {
    });

    // The beacon filter is kept in a field so that startBleScanning can later configure the same
    // instance that receives sensor events.
    if (CustomMapItemClickListener.settings.beaconEnabled) {
      beaconFilter = new PreviewBinding() {
      };
      sensorListener.register(beaconFilter);
    }

    final CalendarViewModel settings = CustomMapItemClickListener.settings;

    // Region, AR and orientation features all need location samples, so when any of them is
    // enabled each location event is posted to the engine thread as a RegionLocationTask and then
    // passed on to the superclass handler.
    if (settings.regionEnabled || settings.arEnabled || settings.orientationEnabled) {
      sensorListener.register(new LocationEventListener() {
        @Override
        public void onSensorEvent(SensorEvent event, SensorListener listener) {
          if (event.isLocation()) {
            // isLocation was just checked, so loc is never null here.
            LocationData loc = event.isLocation() ? (LocationData) event.data : null;
            postToEngineThread(new RegionLocationTask(this, loc), true);
          }
          super.onSensorEvent(event, listener);
        }
      });
    }

    // Created after the handler and sensor hub exist; shutdown later unregisters its broadcast
    // receiver, component callbacks and activity-lifecycle callbacks.
    lifecycleReceiver = engineFactory.createLifecycle(EngineParams.getEngine(params), application);
    lifecycleReceiver.init(SdkExecutors.create());
  }

  public static void setStorage(AlriRexStorage storage) {
    SdkEngine.storage = storage;
  }

  /**
   * Static setter that returns its argument; onSdkInit uses it to mark the engine initialized.
   */
  public static boolean setSdkInitialized(SdkEngine engine, boolean initialized) {
    engine.sdkInitialized = initialized;
    return initialized;
  }

  /** Runs the task on the engine thread unless the engine is shutting down. */
  public static void runIfNotShuttingDown(SdkEngine engine, Runnable task) {
    if (!engine.shuttingDown) {
      // queueIfPending is false, so the task runs as soon as it reaches the engine thread, even
      // before onSdkInit, rather than waiting in pendingTasks; HTTP responses use this path.
      engine.postToEngineThread(task, false);
    }
  }

  /**
   * Formats the header into memory through dumpInfo and writes it as one info entry under IACore;
   * if dumpInfo throws, nothing is logged.
   */
  public final void dumpToLog() {
    final StringWriter out = new StringWriter();
    final PrintWriter writer = new PrintWriter(out);
    try {
      dumpInfo(writer);
      writer.close();
    } catch (IOException e) {
      return;
    }
    Logger.instance.info("IACore", "%s", out.toString());
  }

  public final void dumpInfo(PrintWriter writer) throws IOException {
    // Uses a fixed US locale, so day and month names in the date line do not follow the device
    // language.
    DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    format.setTimeZone(new SimpleTimeZone(2, "UTC"));
    writer.println("AlriRex Android SDK");
    writer.println(" SDK    : 3.4.200-9999");
    writer.println(" Android: " + Build.VERSION.RELEASE + "-" + Build.VERSION.SDK_INT);
    writer.println(" Date   : " + format.format(new Date()));
  }

  /**
   * Converts a platform location sample to the native input type. Altitude is always set, narrowed
   * to float, while the satellite count is set only when the sample carries one.
   */
  public static LocationInput toLocationInput(LocationData data) {
    LocationInput input = new LocationInput();
    input.setAccuracy(data.accuracy);
    input.setBearing(data.bearing);
    Wgs84 wgs = new Wgs84();
    wgs.setLat(data.latitude);
    wgs.setLon(data.longitude);
    input.setCoordinate(wgs);
    input.setTimestamp(data.timestamp);
    input.setAltitude(alrirex.buildOptional((float) data.altitude));
    if (data.satelliteCount != null) {
      input.setSatelliteCount(alrirex.buildOptional(data.satelliteCount.intValue()));
    }
    // Provider code -300 becomes platform_gps, -301 becomes platform_network, and any other code
    // becomes the generic platform source; startLocationListening uses the same two codes to look
    // up the registry handles.
    if (data.provider == -300) {
      input.setProvider(LocationInput.Source.platform_gps);
    } else if (data.provider == -301) {
      input.setProvider(LocationInput.Source.platform_network);
    } else {
      input.setProvider(LocationInput.Source.platform);
    }
    return input;
  }

  @Override
  public void postEvent(Type type, EventUnion event) {
    // Posted with queueIfPending true, as are the other request methods here, so an event sent
    // before onSdkInit waits in pendingTasks and is replayed in order after init.
    postToEngineThread(new PostEventTask(this, type, event), true);
  }

  @Override
  public void log(LogLevel level, String msg) {
    postToEngineThread(new LogTask(this, level, msg), true);
  }

  @Override
  public void stop() {
    postToEngineThread(new StopTask(this), true);
  }

  @Override
  public void updateOrientation(final float[] r) {
    postToEngineThread(new UpdateOrientationTask(this, r), true);
  }

  @Override
  public void updateArTransform(float[] r) {
    // Copies the first transform.size() values of r on the caller's thread, so r must hold at
    // least that many entries or the loop throws ArrayIndexOutOfBoundsException, and later writes
    // to r do not reach the queued task.
    FloatArray16 transform = new FloatArray16();
    for (int i = 0; i < transform.size(); i++) {
      transform.set(i, r[i]);
    }
    postToEngineThread(new ArTransformTask(this, transform), true);
  }

  @Override
  public void requestOrientation(final IAOrientationRequest request) {
    postToEngineThread(new RequestOrientationTask(this, request), true);
  }

  @Override
  public void setAvailability(boolean wifi, int batteryLevel) {
    postToEngineThread(new SetAvailabilityTask(this, wifi, batteryLevel), true);
  }

  @Override
  public void setEnabled(boolean enabled) {
    postToEngineThread(new SetEnabledTask(this, enabled), true);
  }

  @Override
  public void setIds(ArrayList<String> ids) {
    postToEngineThread(new SetIdsTask(this, ids), true);
  }

  @Override
  public void requestLocationUpdates(IALocationRequest request) {
    // Priority 1 maps to LOW_POWER, 2 to HIGH_ACCURACY and 3 to CART_MODE. Any other value, such
    // as 0, is only logged as a warning and returns without posting, so the request has no effect.
    final PositioningMode pMode;
    switch(request.getPriority()) {
      case 1:
        pMode = PositioningMode.LOW_POWER;
        break;
      case 2:
        pMode = PositioningMode.HIGH_ACCURACY;
        break;
      case 3:
        pMode = PositioningMode.CART_MODE;
        break;
      default:
        Logger.instance.warn("IACore", "Unsupported positioning mode "+request.getPriority());
        return;
    }
    postToEngineThread(new RequestLocationTask(this, pMode, request), true);
  }

  @Override
  public void injectLocation(IALocation location) {
    final String provider = location.toLocation().getProvider();
    // A location whose provider equals this marker string is sent to the native SDK as a
    // GroundTruth event that carries only latitude, longitude and floor. It goes through postEvent
    // so it keeps its place in the engine queue. Every other location goes to InjectLocationTask
    // together with its provider.
    final boolean groundTruth = "com.alrirex.android.sdk.intent.extras.groundTruth".equals(provider);
    if (groundTruth) {
      Type type = Type.GroundTruth;
      EventUnion eu = new EventUnion();
      GroundTruth gt = new GroundTruth();
      Wgs84 wgs = new Wgs84();
      wgs.setLat(location.getLatitude());
      wgs.setLon(location.getLongitude());
      gt.setFloor(location.getFloorLevel());
      gt.setCoordinate(wgs);
      eu.setGroundTruth(gt);
      postEvent(type, eu);
    } else {
      postToEngineThread(new InjectLocationTask(this, location, provider), true);
    }
  }

  @Override
  public void requestGeofences(IAGeofenceRequest request) {
    request.getGeofences().size();
    postToEngineThread(new RequestGeofencesTask(this, request), true);
  }

  @Override
  public void requestFentelin(IAFentelinRequest request) {
    request.getLatitude();
    request.getLongitude();
    request.getFloor();
    postToEngineThread(new RequestFentelinTask(this, request), true);
  }

  @Override
  public void requestRoute(IALatLngFloor p1, IALatLngFloor p2) {
    double latitude1 = p1.latitude;
    double latitude2 = p2.latitude;
    postToEngineThread(new RequestRouteTask(this, p1, p2), true);
  }

  @Override
  public void shutdown(final Runnable afterShutdown) {
    // Remove listeners and handlers in this thread.
    if (!running) {
      // When the engine is not running, the callback still runs, synchronously on the caller's
      // thread, and no teardown is attempted.
      afterShutdown.run();
      return;
    }
    // running is cleared first, so any task that still reaches runOrQueue from here on is dropped.
    running = false;
    shuttingDown = true; // Prevent delayed tasks from queuing.
    // Tasks parked before init are discarded, not replayed.
    pendingTasks.clear();
    cache.callback = null;

    // Undoes the registrations made by the LifecycleReceiver created in the constructor.
    LifecycleReceiver receiver = lifecycleReceiver;
    Context applicationContext = receiver.application.getApplicationContext();
    applicationContext.unregisterReceiver(receiver.receiver);
    applicationContext.unregisterComponentCallbacks(receiver.callbacks);
    receiver.application.unregisterActivityLifecycleCallbacks(receiver.callbacks);
    if (BarChartProvider.isSupported()) {
      BarChartProvider.instance.listener = null;
    }

    // wrapper and sdk are nulled together, so code that runs after shutdown cannot reach a
    // destroyed native instance through these fields.
    if (wrapper != null) {
      wrapper.destroy();
      wrapper = null;
      sdk = null;
    }

    sensorHub.registry.unregister(sensorHub.listener);

    handler.removeCallbacksAndMessages(null); // remove unfinished tasks
    // Once the looper quits, Handler.post returns false; onSdkInit checks this when it reports an
    // init failure, and postToEngineThread calls from other threads are lost without notice.
    handler.getLooper().quit();

    // Runs on the thread that called shutdown, after every teardown step.
    afterShutdown.run();
  }

  public interface Marker<T> {
  }

  /**
   * The region fields are cleared on the engine thread, and the close task itself also runs on the
   * engine thread.
   */
  @Override
  public void close() {
    // CloseTask goes through runOrQueue, so it is queued before init and dropped when not running.
    // The reset below is posted directly to the handler instead, so it runs whenever the looper is
    // alive, regardless of those flags.
    postToEngineThread(new CloseTask(this), true);
    final CellBindingBase lc = locationState;
    // Clearing reportedVenue means the next venue entry again emits the region-only location from
    // onRegionChange.
    handler.post(() -> {
      lc.venueRegion = null;
      lc.floorPlanRegion = null;
      lc.reportedVenue = null;
      lc.reportedFloorPlan = null;
    });
  }

  /**
   * Runs the task inline when the caller is already on the engine looper, keeping it in order with
   * the current task. Otherwise it posts the task, so the running and sdkInitialized checks happen
   * on the engine thread when the task executes, not when it is posted.
   */
  public final void postToEngineThread(Runnable task, boolean queueIfPending) {
    if (handler.getLooper() == Looper.myLooper()) {
      runOrQueue(task, queueIfPending);
    } else {
      handler.post(() -> runOrQueue(task, queueIfPending));
    }
  }

  public final void runOrQueue(Runnable task, boolean queueIfPending) {
    if (!running) { // we might be shutting down and handler passed an old message
      return;
    }
    // Example: a log call before init is parked in pendingTasks, while an HTTP response posted
    // with queueIfPending false runs immediately.
    if (!sdkInitialized && queueIfPending) {
      pendingTasks.add(task);
    } else {
      task.run();
    }
  }

  /**
   * Receives the native SDK's calls. Pure result notifications go straight to the listener, while
   * work that touches engine state is routed through postToEngineThread or runIfNotShuttingDown.
   */
  public static class EngineCallbacks extends Callbacks {

    public final SdkEngine engine;

    public EngineCallbacks(SdkEngine engine) {
      this.engine = engine;
    }

    @Override
    public void onSdkInit(boolean success) {
      // A second init report is ignored, so pending tasks are replayed only once.
      if (engine.sdkInitialized) {
        Logger.instance.info("IACore", "Duplicate sdk init callback");
        return;
      }
      // Marked initialized even on failure, so tasks posted afterwards run directly instead of
      // piling up in pendingTasks.
      SdkEngine.setSdkInitialized(engine, true);
      if (!success) {
        // post returns false once the handler's looper has quit, which means shutdown has already
        // run.
        if (!engine.handler.post(new SdkInitFailureTask(this))) {
          Logger.instance.info("IACore", "SDK handler is already dead after sdk init failure");
        }
        return;
      }
      engine.listener.onTraceId(engine.sdk.traceId());
      // sdkInitialized is already true, so re-posting with queueIfPending never re-adds to
      // pendingTasks: on the engine thread each task runs inline, and elsewhere it is posted. The
      // list is cleared only after the loop, so it is not modified while being iterated.
      for (Runnable task : engine.pendingTasks) {
        engine.postToEngineThread(task, true);
      }
      engine.pendingTasks.clear();
    }

    @Override
    public void request(Request request, byte[] body, final RequestCallback callback, final Callbacks.Resolver resolver) {
      okhttp3.Request.Builder rb = new okhttp3.Request.Builder().url(request.getUrl());
      String type = null;
      KeyValueList headers = request.getHeaders();
      for (int i = 0; i < headers.size(); i++) {
        KeyValuePair kv = headers.get(i);
        if (kv.getFirst().equals("Content-Type")) {
          type = kv.getSecond();
        } else {
          rb.header(kv.getFirst(), kv.getSecond());
        }
      }
      // Without a Content-Type, a non-empty body fails with status 400 and no network call is
      // made. An empty body is attached only for methods that OkHttp says require one, such as
      // POST, because OkHttp rejects a null body for those and a non-null body for GET.
      if (type == null) {
        if (body.length > 0) {
          callback.onFailure(400, "Missing Content-Type", resolver);
          return;
        }
        String method = request.getMethod();
        rb.method(method, HttpMethod.requiresRequestBody(method) ? RequestBody.create((MediaType) null, body) : null);
      } else {
        rb.method(request.getMethod(), RequestBody.create(MediaType.parse(type), body));
      }
      OkHttpClient client = engine.httpClient;
      okhttp3.Request httpRequest = rb.build();
      Call call = client.newCall(httpRequest);
      // Enqueued asynchronously, so OkHttp delivers the result on its own thread; each outcome is
      // handed to the engine thread through runIfNotShuttingDown and is dropped once shutdown has
      // begun.
      call.enqueue(new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
          ResponseBody body = response.body();
          try {
            final int code = response.code();
            // Any status outside 200 to 299, such as 404, is reported as an error together with
            // the response.
            if (code < 200 || code >= 300) {
              runIfNotShuttingDown(engine, new RequestResponseErrorTask(callback, response, resolver));
            } else {
              final byte[] result;
              try {
                // The body is read fully into memory on the OkHttp thread; a read failure becomes
                // a failure callback instead of a success, and a missing body yields a null
                // result.
                result = body != null ? body.bytes() : null;
              } catch (IOException e) {
                runIfNotShuttingDown(engine, new RequestFailedTask(callback, e, resolver));
                return;
              }
              runIfNotShuttingDown(engine, () -> callback.onSuccess(result, resolver));
            }
          } finally {
            // The finally block closes the body source on every path, including error responses
            // and the early return after a read failure.
            if (body != null) {
              Util.closeQuietly(body.source());
            }
          }
        }

        @Override
        public void onFailure(Call call, IOException e) {
          // Covers calls that produced no response at all, such as connection failures, and
          // reports them through a separate error task.
          runIfNotShuttingDown(engine, new RequestErrorTask(callback, e, resolver));
        }
      });
    }

    @Override
    public void onHeadingChange(double heading) {
      // Stamped with wall-clock time at delivery, not with the time the heading was computed.
      engine.listener.onHeading(System.currentTimeMillis(), heading);
    }

    @Override
    public void readAsset(String name, AssetReadCallback callback) {
      // Any failure to open or read the asset is reported as success with an empty array, so to
      // the native side a missing asset looks the same as an empty one.
      try {
        callback.onSuccess(readAll(engine.context.getAssets().open(name, AssetManager.ACCESS_BUFFER)));
      } catch (IOException e) {
        callback.onSuccess(new byte[0]);
      }
    }

    @Override
    public void onRegionChange(Region _region, boolean enter) {
      // Mostly updates the current-region fields; onLocation later compares them with the reported
      // ones to deliver transitions. IARegion type 1 is used for floor plans and 2 for venues.
      final CellBindingBase lc = engine.locationState;
      final long timestamp = System.currentTimeMillis();

      if (_region.getType() == Region.Type.FLOOR_PLAN) {
        if (enter) {
          FloorPlan floorPlan = _region.getFloorPlan();
          floorPlan.getId();
          String id = floorPlan.getId();
          String name = floorPlan.getName();
          IAFloorPlan plan = CustomMapItemClickListener.toFloorPlan(floorPlan);
          lc.floorPlanRegion = new IARegion(1, timestamp, id, name, null, plan);
        } else {
          // Leaving clears the current floor plan but keeps reportedFloorPlan, so the next
          // onLocation sees the difference and reports the exit.
          lc.floorPlanRegion = null;
        }
      } else if (_region.getType() == Region.Type.VENUE) {
        if (enter) {
          Venue venue = _region.getVenue();
          venue.getId();
          String id = venue.getId();
          String name = venue.getName();
          FloorPlanList floorplans = venue.getFloorplans();
          // Each native floor plan of the venue is converted, keeping the native order.
          ArrayList<IAFloorPlan> plans = new ArrayList<>();
          for (int i = 0; i < floorplans.size(); i++) {
            plans.add(CustomMapItemClickListener.toFloorPlan(floorplans.get(i)));
          }
          GeofenceList geofences = venue.getGeofences();
          ArrayList<IAGeofence> fences = new ArrayList<>();
          ArrayList<IAPOI> pois = new ArrayList<>();
          for (int i = 0; i < geofences.size(); i++) {
            Geofence geofence = geofences.get(i);
            // Geofences flagged as POI become IAPOI entries; the others become IAGeofence, and any
            // that toGeofence returns as null are left out.
            if (geofence.getPoi()) {
              if (!geofence.getFloorNumber().getHasValue()) {
                // A POI without a floor number is only logged and is still added below.
                Logger.instance.info("IACore", "no floor number in POI");
              }
              String poiId = geofence.getId();
              int floor = geofence.getFloorNumber().getValue();
              double lat = geofence.getCoordinate().getLat();
              double lon = geofence.getCoordinate().getLon();
              IALatLng latLng = new IALatLng(lat, lon);
              String poiName = geofence.getName();
              JSONObject payload = CustomMapItemClickListener.parsePayload(geofence.getPayload());
              pois.add(new IAPOI(poiId, floor, latLng, poiName, payload));
            } else {
              IAGeofence fence = CustomMapItemClickListener.toGeofence(geofence);
              if (fence != null) {
                fences.add(fence);
              }
            }
          }
          String venueName = venue.getName();
          String venueId = venue.getId();
          IAVenue iaVenue = new IAVenue(venueName, venueId, plans, fences, pois);
          IARegion venueRegion = lc.venueRegion = new IARegion(2, timestamp, id, name, iaVenue, null);
          // Only the first venue entry after reportedVenue was last cleared emits a location at
          // once, carrying just the region and the VENUE_ONLY_EXTRA flag. Because reportedVenue is
          // set here, onLocation will not report the same entry again.
          if (lc.reportedVenue == null) {
            lc.reportedVenue = venueRegion;
            Bundle extras = new Bundle(1);
            extras.putBoolean(VENUE_ONLY_EXTRA, true);
            IALocation location = new IALocation.Builder().withExtras(extras).withRegion(lc.venueRegion).build();
            lc.listener.onLocationChanged(location);
          }
        } else {
          // Keeps reportedVenue, so onLocation detects and reports the exit.
          lc.venueRegion = null;
        }
      } else if (_region.getType() == Region.Type.GEOFENCE) {
        Geofence geofence = _region.getGeofence();
        geofence.getId();
        ArrayList<IAGeofence> triggered = new ArrayList<>();
        // The event carries a single geofence and is dropped when conversion returns null; the
        // transition is 1 on enter and 16 on exit.
        triggered.add(CustomMapItemClickListener.toGeofence(geofence));
        if (triggered.get(0) != null) {
          FilterActionListener regionListener = lc.listener;
          int transition = enter ? 1 : 16;
          regionListener.onGeofencesTriggered(new IAGeofenceEvent(triggered, transition));
        }
      }
    }

    /**
     * Throws if no storage is set. config() reports useExternalStorage only when storage is
     * non-null, so this path is expected only in that case. The stream is also closed when write or
     * flush throws.
     */
    @Override
    public void writeExternal(String name, byte[] data) {
      if (storage == null) {
        throw new IllegalStateException("No external storage set");
      }
      // A null stream is logged and the data is discarded rather than thrown.
      OutputStream os = storage.set(name);
      if (os == null) {
        Logger.instance.warn("IACore", "Could not write to external storage: no output stream");
        return;
      }
      try {
        os.write(data);
        os.flush();
        // close sits inside the try, so a failing close is logged as well; the catch closes the
        // stream quietly for write or flush failures.
        os.close();
      } catch (IOException e) {
        Logger.instance.warn("IACore", "Error writing to external storage: %s", e.getMessage());
        Util.closeQuietly(os);
      }
    }

    @Override
    public void readExternal(String name, ExternalReadCallback callback) {
      // Same precondition as writeExternal: only valid while a storage is set.
      if (storage == null) {
        throw new IllegalStateException("No external storage set");
      }
      // bytes starts empty and is replaced only after a complete read, so a missing entry or a
      // read error both deliver an empty array; the finally fires the callback on every path that
      // passes the storage check.
      byte[] bytes = new byte[0];
      try {
        InputStream is = storage.get(name);
        if (is != null) {
          bytes = readAll(is);
        }
      } catch (IOException e) {
        Logger.instance.warn("IACore", "Error reading from external storage: %s", e.getMessage());
      } finally {
        callback.onSuccess(bytes);
      }
    }

    /**
     * Uses in.available() as the size hint for readFully and closes the stream even when reading
     * throws. A null stream becomes an IOException, which readAsset turns into an empty result.
     */
    public static byte[] readAll(InputStream in) throws IOException {
      if (in == null) {
        throw new IOException("Could not open file");
      }
      try {
        return CustomMapItemClickListener.readFully(in, in.available());
      } finally {
        in.close();
      }
    }

    @Override
    public void startWiFiScanning(int intervalMs) {
      BlobDao hub = engine.sensorHub;
      // Does nothing when the hub has no Wi-Fi handle. A negative interval is clamped to 0 and the
      // value is multiplied by 1000, so 5000 gives 5,000,000. The options also set the enabled
      // extra and a limit of 500.
      if (hub.wifiHandle != null) {
        long interval = Math.max(intervalMs, 0);
        SensorHandle wifiHandle = hub.wifiHandle;
        SensorOptions.Builder builder = new SensorOptions.Builder();
        builder.handler = hub.handler;
        String enabledKey = WifiScanOptions.EXTRA_ENABLED;
        if (builder.extras == null) {
          builder.extras = new Bundle(1);
        }
        builder.extras.putBoolean(enabledKey, true);
        String limitKey = WifiScanOptions.EXTRA_LIMIT;
        if (builder.extras == null) {
          builder.extras = new Bundle(1);
        }
        builder.extras.putInt(limitKey, 500);
        builder.interval = (int) interval * 1000;
        hub.registry.getSensor(wifiHandle).start(hub.listener, wifiHandle, new SensorOptions(builder));
      }
    }

    @Override
    public void stopWiFiScanning() {
      BlobDao hub = engine.sensorHub;
      SensorHandle wifiHandle = hub.wifiHandle;
      // Does nothing when the hub has no Wi-Fi handle.
      if (wifiHandle != null) {
        hub.registry.getSensor(wifiHandle).stop(hub.listener, wifiHandle);
      }
    }

    @Override
    public void startLocationListening(LocationInput.Source source) {
      // First drains the samples already buffered by the sensors under handles -300 and -301 and
      // sends every location among them in one LocationBatchTask; non-location events are logged
      // and skipped, and an empty batch is not posted.
      SdkEngine eg = engine;
      BlobDao blobDao = eg.sensorHub;
      SensorHandle gpsHandle = blobDao.registry.getHandle(-300);
      SensorHandle nwHandle = blobDao.registry.getHandle(-301);
      List<SensorEvent> cachedEvents = new ArrayList<>();
      if (gpsHandle != null) {
        List<SensorEvent> s = blobDao.registry.getSensor(gpsHandle).read(gpsHandle);
        cachedEvents.addAll(s != null ? s : new ArrayList<>(0));
      }
      if (nwHandle != null) {
        List<SensorEvent> s = blobDao.registry.getSensor(nwHandle).read(nwHandle);
        cachedEvents.addAll(s != null ? s : new ArrayList<>(0));
      }

      List<LocationData> locs = new ArrayList<>();
      for (SensorEvent e : cachedEvents) {
        if (e.isLocation()) {
          LocationData loc = e.isLocation() ? (LocationData) e.data : null;
          locs.add(loc);
        } else {
          Logger.instance.warn("IASensor", "unexpected non-location event");
        }
      }
      if (!locs.isEmpty()) {
        eg.postToEngineThread(new LocationBatchTask(eg, locs), true);
      }

      // The location sensor is started with default options whenever its handle exists. The gps
      // source starts both the gps and network sensors, the network source starts only network,
      // and the plain platform source starts neither.
      BlobDao hub = engine.sensorHub;
      SensorHandle locationHandle = hub.locationHandle;
      if (locationHandle != null) {
        SensorOptions.Builder locationBuilder = new SensorOptions.Builder();
        locationBuilder.handler = hub.handler;
        hub.registry.getSensor(locationHandle).start(hub.listener, locationHandle, new SensorOptions(locationBuilder));
      }
      SensorOptions.Builder builder = new SensorOptions.Builder();
      builder.handler = hub.handler;
      // 200 * 1000 gives 200,000, the same interval that startBleScanning uses.
      builder.interval = (int) 200L * 1000;
      SensorOptions options = new SensorOptions(builder);
      boolean gps = source.equals(LocationInput.Source.platform_gps);
      boolean network = source.equals(LocationInput.Source.platform_network);
      if (gps) {
        SensorHandle gpsSensor = hub.gpsHandle;
        if (gpsSensor != null) {
          hub.registry.getSensor(gpsSensor).start(hub.listener, gpsSensor, options);
        }
      }
      if (gps || network) {
        SensorHandle networkSensor = hub.networkHandle;
        if (networkSensor != null) {
          hub.registry.getSensor(networkSensor).start(hub.listener, networkSensor, options);
        }
      }
    }

    @Override
    public void stopLocationListening() {
      // Stops all three sensors no matter which source started them, skipping any that have no
      // handle.
      BlobDao hub = engine.sensorHub;
      SensorHandle locationHandle = hub.locationHandle;
      if (locationHandle != null) {
        hub.registry.getSensor(locationHandle).stop(hub.listener, locationHandle);
      }
      SensorHandle gpsSensor = hub.gpsHandle;
      if (gpsSensor != null) {
        hub.registry.getSensor(gpsSensor).stop(hub.listener, gpsSensor);
      }
      SensorHandle networkSensor = hub.networkHandle;
      if (networkSensor != null) {
        hub.registry.getSensor(networkSensor).stop(hub.listener, networkSensor);
      }
    }

    @Override
    public void startBleScanning(BeaconScanConfig beaconConfig) {
      // Does nothing unless BLE or iBeacon scanning is enabled. The lifetime is multiplied by
      // 1000, so 30 gives 30,000. A positive result starts the BLE sensor with a fixed interval of
      // 200,000 that does not depend on the lifetime; 0 or a negative value stops it.
      if (beaconConfig.getUseBleScanning() || beaconConfig.getUseIbeaconScanning()) {
        int intervalMs = beaconConfig.getLifetime() * 1000;
        BlobDao hub = engine.sensorHub;
        if (hub.bleHandle != null) {
          if (intervalMs > 0L) {
            SystemClock.elapsedRealtime();
            SensorHandle bleHandle = hub.bleHandle;
            if (bleHandle != null) {
              SensorOptions.Builder builder = new SensorOptions.Builder();
              builder.handler = hub.handler;
              builder.interval = 200000;
              hub.registry.getSensor(bleHandle).start(hub.listener, bleHandle, new SensorOptions(builder));
            }
          } else {
            SensorHandle bleHandle = hub.bleHandle;
            if (bleHandle != null) {
              hub.registry.getSensor(bleHandle).stop(hub.listener, bleHandle);
            }
          }
        }
        // The filter map is rebuilt on each call and left null when the config has no filters.
        // Entries with a null or empty service id are skipped, and a duplicate UUID is logged and
        // then overwritten by the later entry. A service id that is not a UUID string makes
        // ParcelUuid.fromString throw.
        PreviewBinding beaconFilter = engine.beaconFilter;
        if (beaconFilter != null) {
          beaconFilter.serverConfig = beaconConfig;
          beaconFilter.serviceFilters = null;
          BLEServiceFilterList bleFilters = beaconConfig.getBleFilters();
          if (bleFilters != null && bleFilters.size() > 0) {
            beaconFilter.serviceFilters = new HashMap<>();
            for (int i = 0; i < bleFilters.size(); i++) {
              BeaconScanConfig.BLEServiceFilter filter = bleFilters.get(i);
              if (filter != null && filter.getServiceId() != null && !filter.getServiceId().isEmpty()) {
                ParcelUuid uuid = ParcelUuid.fromString(filter.getServiceId());
                if (beaconFilter.serviceFilters.containsKey(uuid)) {
                  Logger.instance.info("IASensor", "Duplicate uuid " + uuid + " from server");
                }
                beaconFilter.serviceFilters.put(uuid, filter);
              }
            }
          }
        }
      }
    }

    @Override
    public void stopBleScanning() {
      BlobDao hub = engine.sensorHub;
      // Does nothing when the hub has no BLE handle.
      SensorHandle bleHandle = hub.bleHandle;
      if (bleHandle != null) {
        hub.registry.getSensor(bleHandle).stop(hub.listener, bleHandle);
      }
    }

    @Override
    public void onOrientationChange(DoubleArray4 orientation) {
      // Copies the four components into a plain array stamped with wall-clock time at delivery.
      engine.listener.onOrientationChange(System.currentTimeMillis(), new double[]{
              orientation.get(0), orientation.get(1), orientation.get(2), orientation.get(3)});
    }

    @Override
    public void onLocation(Location location) {
      // collectChange adds an entry when a reported region differs from the current one, and the
      // entries are sorted by changeOrder. Each change updates its reported region and sends the
      // same coordinates again, so entering a venue and a floor plan at one fix gives two location
      // reports; with no change, a single report goes out.
      CellBindingBase lc = engine.locationState;
      ArrayList<CellBindingBase.Change> changes = new ArrayList<>(1);
      CellBindingBase.collectChange(lc.reportedVenue, lc.venueRegion, changes, true);
      CellBindingBase.collectChange(lc.reportedFloorPlan, lc.floorPlanRegion, changes, false);
      Collections.sort(changes, CellBindingBase.changeOrder);
      double lat = location.getCoordinate().getLat();
      double lon = location.getCoordinate().getLon();
      double bearing = location.getBearing();
      double accuracy = location.getAccuracy();
      int floor = location.getFloor();
      double floorCertainty = location.getFloorCertainty();
      if (changes.size() > 0) {
        // report one location per region change so each change is delivered
        for (CellBindingBase.Change change : changes) {
          if (change.venue) {
            lc.reportedVenue = change.region;
          } else {
            lc.reportedFloorPlan = change.region;
          }
          lc.reportLocation(lat, lon, bearing, accuracy, floor, floorCertainty);
        }
      } else {
        lc.reportLocation(lat, lon, bearing, accuracy, floor, floorCertainty);
      }
      // Needs engine.sdk to be set; the trace id is re-reported after every location.
      engine.listener.onTraceId(engine.sdk.traceId());
    }

    @Override
    public void onRoute(Route route) {
      engine.listener.onFentelinUpdate(CustomMapItemClickListener.toFentelinRoute(route));
    }

    @Override
    public void onAvailability(Sdk.Availability availability) {
      Objects.toString(availability);
      // Compared by swigValue: AVAILABLE maps to 2, LIMITED to 10 and OUT_OF_SERVICE to 0, and any
      // other value keeps the default 1.
      int statusCode = 1;
      if (availability.swigValue() == Sdk.Availability.AVAILABLE.swigValue()) {
        statusCode = 2;
      } else if (availability.swigValue() == Sdk.Availability.LIMITED.swigValue()) {
        statusCode = 10;
      } else if (availability.swigValue() == Sdk.Availability.OUT_OF_SERVICE.swigValue()) {
        statusCode = 0;
      }
      engine.listener.onStatus(new StatusEvent(1, statusCode, null));
    }

    @Override
    public void delay(long delayNs, DelayCallback callback, Resolver resolver) {
      // Converts nanoseconds to milliseconds by integer division, so 2,500,000 ns waits 2 ms and
      // anything under 1,000,000 ns runs without delay. The task is posted directly to the
      // handler, bypassing runOrQueue, and shutdown's removeCallbacksAndMessages discards any
      // delay still pending.
      Runnable task = () -> callback.onSuccess(delayNs, resolver);
      engine.handler.postDelayed(new DelayedTask(engine, task), delayNs / 1000000L);
    }

    @Override
    public void onArUpdate(ArTransforms transforms) {
      // Serializes into a native buffer, then copies it into a Java array of the same size, so the
      // listener receives a plain byte[].
      ByteArray output = new ByteArray();
      transforms.serialize(output);
      byte[] local = new byte[output.size()];
      alrirex.copyByteArray(output, local);

      engine.listener.onArData(local);
    }

    @Override
    public Sdk.Config config() {
      final Sdk.Config desc = new Sdk.Config();
      desc.setBackend(engine.config.backend);
      desc.setKey(engine.config.key);
      // Evaluated at call time, so setting storage afterwards does not change a config already
      // handed to the native side.
      desc.setUseExternalStorage(storage != null);

      return desc;
    }

    @Override
    public String cacheDirectory() {
      return engine.context.getCacheDir().getAbsolutePath();
    }

    @Override
    public String filesDirectory() {
      return engine.context.getCacheDir().getAbsolutePath();
    }

    @Override
    public Device device() {
      Context context = engine.context;

      // Describes the host app and device: bundle id and version from AppInfo, the OS name fixed
      // to Android, and the remaining fields from DeviceInfo properties.
      final Device desc = new Device();
      AppInfo info = AppInfo.from(context);
      desc.setBundleId(info.bundleId);
      desc.setBundleVersion(info.bundleVersion);
      DeviceInfo di = DeviceInfo.get();
      desc.setOs("Android");
      desc.setOsVersion(di.getProperty(DeviceInfo.Property.VERSION_RELEASE));
      desc.setDevice(di.getProperty(DeviceInfo.Property.DEVICE));
      desc.setManufacturer(di.getProperty(DeviceInfo.Property.MANUFACTURER));
      desc.setProduct(di.getProperty(DeviceInfo.Property.PRODUCT));
      desc.setModel(di.getProperty(DeviceInfo.Property.MODEL));

      return desc;
    }

    @Override
    public void uploadAndDelete(UploadList list) {
      Context context = engine.context;
      boolean uploadDirectly = engine.config.uploadDirectly;

      // Flattens the uploads into three parallel arrays indexed alike: "METHOD,URL", the file
      // path, and the headers as name=value pairs joined by commas.
      int size = list.size();
      String[] uploadHeaders = new String[size];
      String[] uploadRequests = new String[size];
      String[] uploadFiles = new String[size];
      for (int i = 0; i < uploadRequests.length; i++) {
        UploadPair pair = list.get(i);
        Request rq = pair.getFirst();
        String filePath = pair.getSecond();
        uploadFiles[i] = filePath;
        uploadRequests[i] = rq.getMethod() + "," + rq.getUrl();
        StringBuffer buffer = new StringBuffer();
        KeyValueList headers = rq.getHeaders();
        for (int j = 0; j < headers.size(); j++) {
          KeyValuePair p = headers.get(j);
          buffer.append(p.getFirst());
          buffer.append('=');
          // Values are Uri-encoded, so commas inside them cannot break the split; names are not.
          // Example: Auth="a,b" and X="1" become "Auth=a%2Cb,X=1".
          buffer.append(Uri.encode(p.getSecond()));
          if ((j + 1) < headers.size()) {
            buffer.append(',');
          }
        }
        uploadHeaders[i] = buffer.toString();
      }
      Bundle extras = new Bundle();
      extras.putStringArray("UPLOAD_REQUESTS", uploadRequests);
      extras.putStringArray("UPLOAD_FILES", uploadFiles);
      extras.putStringArray("UPLOAD_HEADERS", uploadHeaders);

      // Either uploads right away through UploadRunner or hands the same extras to a JobScheduler
      // job for DataUploadService that needs a network connection.
      if (uploadDirectly) {
        UploadRunner.upload(extras);
      } else {
        JobScheduler scheduler = (JobScheduler) context.getSystemService("jobscheduler");
        if (scheduler != null) {
          JobInfo.Builder builder = new JobInfo.Builder(414674862,
                  new ComponentName(context, DataUploadService.class)).setRequiredNetworkType(1);
          PersistableBundle jobExtras = new PersistableBundle();
          // Job extras must be a PersistableBundle, so each string array is copied under the same
          // key.
          for (String key : extras.keySet()) {
            jobExtras.putStringArray(key, extras.getStringArray(key));
          }
          // schedule returns 1, JobScheduler.RESULT_SUCCESS, on success; any other result is only
          // logged and is not retried here.
          if (scheduler.schedule(builder.setExtras(jobExtras).build()) != 1) {
            Logger.instance.info("IACore", "JobScheduler scheduling failed, cannot upload session data");
          }
        } else {
          Logger.instance.info("IACore", "JobScheduler is null, cannot upload session data");
        }
      }
    }

    @Override
    public String sdkInitExtraJson() {
      Context context = engine.context;
      BaseBundle metadata = engine.config.metadata;
      int minOsLevel = engine.config.minOsLevel;
      int targetOsLevel = engine.config.targetOsLevel;

      // The JSON gets "wrapper" only when a wrapper name is set (with the version when present),
      // "platform" when platformInfo returns one, and "buildConfig" with both OS levels as
      // strings, so 5 becomes "5".
      JSONObject extras = new JSONObject();
      try {
        JSONObject platform = null;
        String wrapperName = metadata.getString("com.alrirex.android.sdk.intent.extras.wrapperName");
        String wrapperVersion = metadata.getString("com.alrirex.android.sdk.intent.extras.wrapperVersion");
        if (wrapperName != null) {
          JSONObject wrapper = new JSONObject();
          wrapper.put("name", wrapperName);
          if (wrapperVersion != null) {
            wrapper.put("version", wrapperVersion);
          }
          extras.put("wrapper", wrapper);
        } else {
          if (wrapperVersion != null) {
            // A version without a name is rejected rather than dropped.
            throw new IllegalArgumentException("cannot set wrapper version without a name");
          }
        }
        platform = CustomMapItemClickListener.platformInfo(context);
        if (platform != null) {
          extras.put("platform", platform);
        }
        extras.put("buildConfig", new JSONObject()
                .put("minOsLevel", String.valueOf(minOsLevel))
                .put("targetOsLevel", String.valueOf(targetOsLevel)));
      } catch (JSONException e) {
        // JSONException is rethrown unchecked, so the caller receives no partial JSON.
        throw new RuntimeException(e);
      }
      return extras.toString();
    }
  }

  /**
   * Collects the SdkEngine constructor's inputs. application and listener are fixed here; config
   * and engine are read by the SdkEngine constructor through the static getters, so they need to
   * be set before it runs.
   */
  public static class EngineParams {

    public final Application application;
    public final FilterActionListener listener;

    public FirebaseTracer config;
    public FirebaseTracer.Builder configBuilder;
    public DataProvider engine;

    /**
     * @param application not null!
     * @param listener not null!
     */
    public EngineParams(Application application, FilterActionListener listener) {
      this.application = application;
      // Rejects a null listener with this message; application is not checked, and the next line
      // dereferences it.
      this.listener = CustomMapItemClickListener.checkNotNull(listener, "SdkEngineListener must be non empty");
      this.configBuilder = new FirebaseTracer.Builder(application.getApplicationContext());
    }

    public static Application getApplication(EngineParams params) {
      return params.application;
    }

    public static FilterActionListener getListener(EngineParams params) {
      return params.listener;
    }

    public static FirebaseTracer getConfig(EngineParams params) {
      return params.config;
    }

    public static DataProvider getEngine(EngineParams params) {
      return params.engine;
    }

    /**
     * Missing permissions and hardware features are only logged. The only step that reaches fail
     * is the Bluetooth check, when the device has BLE but hasBluetoothPermissions returns false.
     */
    public final void checkPermissions() throws SdkException {
      Context context = application.getApplicationContext();
      // ACCESS_FINE_LOCATION is checked only from Q (API 29) on; on older releases its slot holds
      // null and is skipped below.
      boolean aboveAndroid9 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
      String[] requiredPermissions = {
              "android.permission.ACCESS_NETWORK_STATE",
              "android.permission.INTERNET",
              "android.permission.CHANGE_WIFI_STATE",
              "android.permission.ACCESS_WIFI_STATE",
              "android.permission.ACCESS_COARSE_LOCATION",
              aboveAndroid9 ? "android.permission.ACCESS_FINE_LOCATION" : null,
              "android.permission.BLUETOOTH",
              "android.permission.BLUETOOTH_ADMIN",
      };
      for (String permission : requiredPermissions) {
        if (permission == null) {
          continue;
        }
        int granted = context.checkCallingOrSelfPermission(permission);
        if (granted != PackageManager.PERMISSION_GRANTED) {
          Logger.instance.info("IACore", "missing permission: %s", permission);
        }
      }
      String[] requiredFeatures = {
              "android.hardware.wifi",
              "android.hardware.bluetooth",
              "android.hardware.bluetooth_le",
              "android.hardware.location",
              "android.hardware.location.gps",
              "android.hardware.location.network",
              "android.hardware.sensor.accelerometer",
              "android.hardware.sensor.gyroscope",
              "android.hardware.sensor.compass",
              "android.hardware.sensor.barometer",
      };
      ArrayList<String> missing = new ArrayList<>(0);
      PackageManager pm = context.getPackageManager();
      for (String feature : requiredFeatures) {
        if (!pm.hasSystemFeature(feature)) {
          missing.add(feature);
        }
      }
      for (String feature : missing) {
        Logger.instance.info("IACore", "missing feature: %s", feature);
      }
      // BLE absence is only logged; with BLE present, hasBluetoothPermissions decides, given the
      // SDK level, whether fail is called with the message listing the needed permissions.
      if (!context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
        Logger.instance.info("IACore", "Device doesn't support Bluetooth Low Energy scan");
      } else if (!CustomMapItemClickListener.hasBluetoothPermissions(context, Build.VERSION.SDK_INT)) {
        CustomMapItemClickListener.fail("Permissions for Bluetooth scan missing. Add BLUETOOTH, " +
                "BLUETOOTH_ADMIN, ACCESS_COARSE_LOCATION and ACCESS_FINE_LOCATION permissions " +
                "to enable BLE scanning");
      }
    }
  }
}
