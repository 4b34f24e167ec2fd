/*
 * Buffers session analytics items in a LayerStoreImpl and turns them into JSON report files on
 * disk. Lifecycle events add listeners and then arm flushTask on workerHandler. Detection events
 * add performance observers or screen entries. When flushTask runs, sendPayload builds the JSON on
 * the worker thread and posts flushReport to callbackHandler. flushReport writes and renames the
 * file under the store's lock, clears the store only on success, and arms sessionTimeoutTask to
 * post a SessionBroadcast. lastReport lives on the strategy rather than the store, so every store
 * this instance serves shares it.
 */
package com.zennetec.analytics.valk.layers.store.strategy;

import android.content.pm.PackageManager;
import android.os.Handler;

import com.zennetec.analytics.Dimension;
import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceEvent;
import com.zennetec.analytics.internal.layers.store.DiskCache;
import com.zennetec.analytics.internal.utils.PreferenceStore;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.StringUtils2;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.functional.Supplier;
import com.zennetec.analytics.internal.utils.Awaitable;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.PerformanceTraceImpl;
import com.zennetec.analytics.valk.AnalyticsSdk;
import com.zennetec.analytics.valk.layers.EventPayload;
import com.zennetec.analytics.valk.layers.LayerState;
import com.zennetec.analytics.valk.layers.SessionRecord;
import com.zennetec.analytics.valk.layers.api.broadcasts.ScreenBroadcast;
import com.zennetec.analytics.valk.layers.lifecycle.sdk.SdkSettings;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;
import com.zennetec.analytics.valk.layers.store.LayerEventRecorder;
import com.zennetec.analytics.valk.layers.store.LayerStoreImpl;

import java.io.File;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionStoreStrategy implements StoreStrategy<LayerStoreImpl> {
  /**
   * The same 5000 is also hard-coded in scheduleFlush's zero fallback and in the flushTask limit,
   * so change all three together.
   */
  public static final int DEFAULT_FLUSH_DELAY_MS = 5000;
  private static final String EMPTY = "";
  private final BroadcastBus eventBus;
  /**
   * Runs broadcastSession; persistReport arms it only after a write succeeds.
   */
  private final Awaitable<LayerStoreImpl> sessionTimeoutTask;
  /**
   * Runs sendPayload; scheduleFlush arms it on every lifecycle event.
   */
  private final Awaitable<LayerStoreImpl> flushTask;
  /**
   * Read and replaced by recordApiEvent without any lock, and shared across stores.
   */
  private SessionRecord lastReport;
  /**
   * Runs both wrapped tasks, so payload building happens here.
   */
  private final Handler workerHandler;
  /**
   * Runs flushReport, so disk writes and store clearing happen off the worker thread.
   */
  private final Handler callbackHandler;
  /**
   * Supplies the time that goes into each report file name.
   */
  final Supplier<Long> clock;

  @Override
  public LayerStoreImpl createStore(Session session) {
    return new LayerStoreImpl(session);
  }

  public SessionStoreStrategy(Handler handler,
                              Handler handler2,
                               Supplier<Long> supplier,
                               BroadcastBus broadcastBus) {
    this.workerHandler = handler;
    this.callbackHandler = handler2;
    this.clock = supplier;
    this.eventBus = broadcastBus;
    // Both tasks are bound to workerHandler, with 30000 and 5000 as their limits.
    this.sessionTimeoutTask = HandlerUtils.wrapConsumerWithLimit((p) -> broadcastSession(p), this.workerHandler, true, 30000);
    this.flushTask = HandlerUtils.wrapConsumerWithLimit((p) -> sendPayload(p), this.workerHandler, true, 5000);
  }

  /**
   * Returns true only if the write succeeds and the rename after it also succeeds. Any exception
   * is logged and gives false, so flushReport keeps the store's items for the next flush.
   */
  private boolean persistReport(LayerStoreImpl store, String report) {
    Session session = store.getSession();
    String storeName = buildFileName(session.getSdkConfig());
    DiskCache diskCache = session.getSdkConfig().getStore(storeName);

    String fileName = String.format(Locale.ENGLISH, (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), session.getSessionId(), currentTime());
    try {
      boolean removed = diskCache.writeStringToFile(report, fileName);
      AppLogger.logInfoFormatted((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), Thread.currentThread(), removed);
      // The rename and the timeout task happen only when the write returns true.
      if (removed) {
        File file = diskCache.getFile(fileName);
        // The file is written under one name and then renamed to a derived name, so a file under
        // the final name appears only after the write has returned true.
        File file2 = diskCache.getFile(fileName.replace((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""))));
        // The delay is parsed from a config value. A missing or non-numeric value throws
        // NumberFormatException, which the catch below turns into false even though the file was
        // already written.
        this.sessionTimeoutTask.complete(Long.parseLong(AnalyticsSdk.getConfigs().get("")), store);
        // This runs after the timeout task is armed, so the session broadcast is scheduled even
        // when the rename fails.
        return file.renameTo(file2);
      }
    } catch (Exception e) {
      ErrorReporter.logFormattedException(e, (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), session.getSessionId());
    }
    return false;
  }

  /**
   * The store name is built from the app name and user id, so each app and user pair gets its own
   * DiskCache.
   */
  public static String buildFileName(SdkSettings storeConfig) {
    return String.format(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), "", storeConfig.getAppName(), storeConfig.getUserId());
  }

  /**
   * Returns early without a session id or config, because buildPayload and persistReport both read
   * them. A config delay of 0 falls back to 5000 ms. A missing or non-numeric value throws out to
   * onLifecycleEvent after the listener has already been added.
   */
  private void scheduleFlush(LayerStoreImpl store) {
    Session session = store.getSession();
    if (session.getSessionId() == null || session.getSdkConfig() == null) {
      return;
    }
    int delay = Integer.parseInt(AnalyticsSdk.getConfigs().get(""));
    if (delay == 0) {
      delay = 5000;
    }
    this.flushTask.complete(delay, store);
  }

  /**
   * Divides each delta by Clock.density and compares the straight-line distance with 8. For
   * example, deltas 30 and 40 at density 2 become 15 and 20, giving distance 25 and so HIGH's
   * ordinal. Distance exactly 8 gives LOW.
   */
  private int classifyMovement(double deltaX, double deltaY) {
    double x = deltaX / Clock.density;
    double y = deltaY / Clock.density;
    double distance = Math.sqrt(Math.pow(x, 2.0) + Math.pow(y, 2.0));
    if (distance > 8.0) {
      return ExcludedTouchListener.HIGH.ordinal();
    }
    return ExcludedTouchListener.LOW.ordinal();
  }

  private void flushReport(LayerStoreImpl store, String report) {
    // Locks the store so the persist-and-clear sequence does not interleave with other code that
    // locks the same store. If the write fails, all three collections are kept and go into the
    // next report.
    synchronized (store) {
      if (persistReport(store, report)) {
        store.clearListeners();
        store.clearObservers();
        store.clearEntries();
      }
    }
  }

  /**
   * Collects device, session and config fields into one JSON object, then adds a single array that
   * merges the store's items.
   */
  private String buildPayload(LayerStoreImpl store) throws JSONException {
    JSONObject payload = new JSONObject();
    Dimension screenDimension = Clock.getInstance().getDimensions(true)[1];
    PreferenceStore sdkSettings = store.getSession().getSdkConfig().getCache();
    String trackingLevel;
    // With no cache or no tracking level, Basic's name is sent. EssentialTracking is replaced by a
    // fixed constant, and any other level is sent by its enum name.
    if (sdkSettings != null && sdkSettings.getTrackingLevel() != null) {
      String trackingLevel2 = sdkSettings.getTrackingLevel().name();
      if (trackingLevel2.equals(SNAnalyticsTrackingLevel.EssentialTracking.name())) {
        trackingLevel = "";
      } else {
        trackingLevel = trackingLevel2;
      }
      payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), trackingLevel);
    } else {
      payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), SNAnalyticsTrackingLevel.Basic.name());
    }
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), screenDimension.getHeight());
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), screenDimension.getWidth());
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), AnalyticsSdk.getJSessionId());
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), StringUtils2.formatDate(new Date()));
    // getRawOffset ignores daylight saving. For example, UTC+5:30 gives 19800000 ms / 60000 = 330
    // minutes.
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), TimeZone.getDefault().getRawOffset() / 60000);
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), Clock.getCountryCode());
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), store.getSession().getSessionId());
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), AnalyticsSdk.getAppSysId());
    // A missing or non-numeric config value throws NumberFormatException here, not JSONException.
    // sendPayload's catch-all then logs it and posts nothing.
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), Integer.valueOf(AnalyticsSdk.getConfigs().get("")));
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), lastPathSegment(AnalyticsSdk.getDomainId()));
    payload.put("", Clock.getNetworkType().ordinal());
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), classifyMovement(screenDimension.getWidth(), screenDimension.getHeight()));
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), 1);
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), Clock.getOsVersion());
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), Clock.getDeviceModel());
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), TimeZone.getDefault().getID());
    // If the package is not found, this key is left out and the rest of the payload is still
    // built.
    try {
      payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), Clock.getPackageVersion());
    } catch (PackageManager.NameNotFoundException e) {
      AppLogger.logInfoFormatted("", (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")));
    }
    JSONArray traceArray = null;
    // When this config flag is true, traces are left out. When it is false and there are no
    // observers, traceArray stays null and mergeArrays skips it.
    if (Boolean.parseBoolean(AnalyticsSdk.getConfigs().get(""))) {
      AppLogger.logInfoFormatted((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")));
    } else {
      if (!store.getObservers().isEmpty()) {
        traceArray = JsonUtils.mapToJsonArray(store.getObservers(), PerformanceTraceImpl::toSummaryJson);
      }
    }
    // Items are merged in this order: listeners, then entries, then traces.
    payload.put((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), mergeArrays(JsonUtils.toJsonArrayOfItems(store.getListeners()), JsonUtils.toJsonArrayOfItems(store.getEntries()), traceArray));
    String payloadJson = payload.toString();
    AppLogger.logFormatted(0, (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), payloadJson);
    return payloadJson;
  }

  /**
   * Runs on workerHandler and only hands the finished string to callbackHandler. On any exception
   * nothing is posted, so the store keeps its items until a later flush.
   */
  private void sendPayload(LayerStoreImpl store) {
    try {
      String report = buildPayload(store);
      AppLogger.logInfoFormatted((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), Thread.currentThread());
      HandlerUtils.postRunnable(this.callbackHandler, () -> flushReport(store, report));
    } catch (Exception e) {
      ErrorReporter.logFormattedException(e, (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), Thread.currentThread());
    }
  }

  /**
   * COMPLETED and CANCELLED are the only final states.
   */
  private boolean isFinalState(LayerState state) {
    return state == LayerState.COMPLETED || state == LayerState.CANCELLED;
  }

  private Long currentTime() {
    return this.clock.get();
  }

  /**
   * Posts the network-layer SessionBroadcast, not the detection-layer class imported above,
   * carrying the store's session. A store with no session only gets a log line.
   */
  private void broadcastSession(LayerStoreImpl store) {
    if (store.getSession() != null) {
      Session session = store.getSession();
      this.eventBus.post(new com.zennetec.analytics.valk.layers.network.broadcasts.SessionBroadcast(session));
    } else {
      AppLogger.logAtLevel(1, (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")));
    }
  }

  /**
   * For example, "a/b/c" gives "c". A path with no slash gives the whole string because
   * lastIndexOf returns -1, and a trailing slash gives an empty string.
   */
  private String lastPathSegment(String path) {
    if (path == null || path.isEmpty()) {
      return "";
    }
    int lastSlash = path.lastIndexOf('/');
    return path.substring(lastSlash + 1);
  }

  /**
   * Concatenates the arrays in argument order and skips any that are null. Three nulls give an
   * empty array.
   */
  private JSONArray mergeArrays(JSONArray listenerArray, JSONArray observerArray, JSONArray entryArray) throws JSONException {
    JSONArray mergedArray = new JSONArray();
    if (listenerArray != null) {
      for (int i = 0; i < listenerArray.length(); i++) {
        mergedArray.put(listenerArray.get(i));
      }
    }

    if (observerArray != null) {
      for (int i = 0; i < observerArray.length(); i++) {
        mergedArray.put(observerArray.get(i));
      }
    }

    if (entryArray != null) {
      for (int i = 0; i < entryArray.length(); i++) {
        mergedArray.put(entryArray.get(i));
      }
    }
    return mergedArray;
  }

  @Override
  public void onStoreClosed(LayerStoreImpl store) {

  }

  @Override
  public void onLifecycleEvent(EventPayload payload, LayerStoreImpl store) {
    // The event is stored before scheduling, so it is kept even when scheduleFlush returns early
    // or throws.
    store.addListener(payload);
    scheduleFlush(store);
  }

  @Override
  public void onDetectionEvent(SessionBroadcast broadcast, LayerStoreImpl store) {
    // Performance events become observers unless the config flag is true. Screen broadcasts are
    // recorded only when not in the foreground. Every other broadcast type is ignored.
    if (broadcast instanceof PerformanceEvent) {
      if (AnalyticsSdk.getConfigs().get("") != null && Boolean.valueOf(AnalyticsSdk.getConfigs().get(""))) {
        AppLogger.logInfoFormatted((com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")));
        return;
      }
      PerformanceEvent performanceEvent = (PerformanceEvent) broadcast;
      store.addObserver(performanceEvent.payload);
    } else if (broadcast instanceof ScreenBroadcast) {
      ScreenBroadcast screenBroadcast = (ScreenBroadcast) broadcast;
      if (!screenBroadcast.isForeground()) {
        recordApiEvent(store, screenBroadcast);
      }
    }
  }

  @Override
  public void runOnStore(LayerStoreImpl store, Runnable task) {

  }

  @Override
  public void onRecordEvent(LayerEventRecorder eventRecorder) {

  }

  /**
   * Skips a screen whose name matches lastReport's label, ignoring case and surrounding
   * whitespace. Otherwise it stamps a new SessionRecord with the current wall-clock time and adds
   * it to the store.
   */
  public void recordApiEvent(LayerStoreImpl store,
                             ScreenBroadcast event) {
    try {
      String screenName = event.getScreenName();
      boolean foreground = event.isForeground();
      LayerState listener = event.getSession2();
      SessionRecord previousReport = this.lastReport;
      if (this.lastReport != null) {
        if (StringUtils2.equalsIgnoreCaseTrimmed(this.lastReport.getLabel(), screenName)) {
          AppLogger.logFormatted(1, (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), screenName);
          return;
        }
      }
      SessionRecord currentReport = new SessionRecord(screenName, new Date().getTime(), foreground, listener);
      // lastReport moves forward only when the new count is strictly larger, so an equal count
      // leaves the older record in place.
      if (this.lastReport == null || currentReport.getCount() > this.lastReport.getCount()) {
        this.lastReport = currentReport;
      }
      // Drops the previous record when it has the same timestamp as the new one.
      if (previousReport != null) {
        if (previousReport.getCount() == currentReport.getCount()) {
          // The previous record is removed only when its count is non-zero and its state is not
          // COMPLETED or CANCELLED.
          if (previousReport.getCount() != 0L) {
            if (!isFinalState(previousReport.getListener())) {
              AppLogger.logAtLevel(1, (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")));
              store.removeEntry(previousReport);
            }
          }
        }
      }
      AppLogger.logFormatted(1, (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")), screenName, listener.toString(), currentReport.getCount());
      // The new record is added even when it did not replace lastReport.
      store.addEntry(currentReport);
    } catch (Exception e) {
      // Failures are only logged. A removeEntry that already ran stays in effect.
      ErrorReporter.logException(e, (com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")));
    }
  }
}
