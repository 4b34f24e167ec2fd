/*
 * Turns API event broadcasts and active detection broadcasts into calls on a StoreStrategy,
 * against a LayerStoreImpl kept for the current session. API events build an EventPayload stamped
 * by the injected clock, and they are what create or replace the store when the session id
 * changes. Detection events only reach the strategy once an API event has created a store with a
 * session. The two handlers register with different priorities on the bus.
 */
package com.zennetec.analytics.valk.layers.store;

import android.os.Handler;

import com.zennetec.analytics.SNAnalyticsJavascriptInterface;
import com.zennetec.analytics.internal.layers.common.BaseComponent;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.PayloadSanitizer;
import com.zennetec.analytics.internal.utils.SetMultiMap;
import com.zennetec.analytics.internal.utils.StringUtils2;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;
import com.zennetec.analytics.internal.utils.functional.Supplier;
import com.zennetec.analytics.valk.layers.EventPayload;
import com.zennetec.analytics.valk.layers.api.broadcasts.EventBroadcast;
import com.zennetec.analytics.valk.layers.store.strategy.StoreStrategy;

import java.util.Map;

public final class LayerEventRecorder extends BaseComponent {
  private final StoreStrategy strategy;
  /**
   * Injected time source, so timestamps can be controlled from outside.
   */
  private final Supplier<Long> clock;
  /**
   * Created lazily by onApiEvent and replaced whenever an event arrives for a different session
   * id.
   */
  private LayerStoreImpl layerStore;

  public LayerEventRecorder(BroadcastBus bus,
                            Handler mainHandler,
                            StoreStrategy strategy,
                            Supplier<Long> clock) {
    super(bus, mainHandler);
    this.strategy = strategy;
    this.clock = clock;

    subscribeWithPriority(SessionBroadcast.class, this::onDetectionEvent, -1073741825);
    subscribeWithPriority(EventBroadcast.class, this::onApiEvent, -2147483647);
  }

  private void onApiEvent(EventBroadcast payload) {
    // Events without a session are dropped silently; the store is keyed by session, so they have
    // nowhere to go.
    if (payload.getSession() == null) {
      return;
    }
    String eventName = payload.getEventName();
    Map<String, Object> params = payload.getAttributes();
    String layer = payload.getPageName();

    if (StringUtils2.isEmpty(eventName)) {
      AppLogger.logAtLevel(3, SetMultiMap.decodeString(""));
      return;
    }

    // The joined attribute values are used only in the log line below, not in the payload.
    String context = params != null && !params.isEmpty() ?
            StringUtils2.joinIterable(params.values(), com.zennetec.analytics.internal.utils.SetMultiMap.decodeString("")) :
            "";

    AppLogger.logFormatted(1,
            SetMultiMap.decodeString(""),
            eventName,
            context);

    EventPayload listener = new EventPayload(eventName, PayloadSanitizer.sanitizeMap(params, false, false));
    listener.setTimestamp(clock.get());
    if (!StringUtils2.isEmpty(layer)) {
      // A non-empty page name must parse as a decimal integer; otherwise Integer.valueOf throws
      // and the event is not passed to the strategy.
      listener.setLevel(Integer.valueOf(layer));
    }
    listener.setUrl(payload.getTitle());
    listener.setSessionId(payload.getSession().getSessionId());
    listener.setPageName(payload.getUrl());
    // A store whose session is null is kept as is. The cast requires the strategy to return a
    // LayerStoreImpl, and checked exceptions from createStore come back as RuntimeException.
    if (layerStore == null || (layerStore.getSession() != null && !layerStore.getSession().getSessionId().equals(payload.getSession().getSessionId()))) {
        try {
            layerStore = (LayerStoreImpl) strategy.createStore(payload.getSession());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    strategy.onLifecycleEvent(listener, layerStore);
  }

  private void onDetectionEvent(SessionBroadcast payload) {
    // Inactive broadcasts are ignored. Active ones that arrive before any session store exists are
    // logged and dropped, not buffered.
    if (payload.isActive()) {
      if (layerStore == null || layerStore.getSession() == null) {
        AppLogger.logFormatted(3, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), payload);
        return;
      }
      strategy.onDetectionEvent(payload, layerStore);
    }
  }
}
