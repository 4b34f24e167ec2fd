/*
 * Defines the callbacks a strategy gets for one store type: creating a store per session, routing
 * lifecycle and detection events into it, running tasks on it, closing it, and recording events.
 */
package com.zennetec.analytics.valk.layers.store.strategy;

import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionBroadcast;
import com.zennetec.analytics.valk.layers.EventPayload;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;
import com.zennetec.analytics.valk.layers.store.LayerEventRecorder;

public interface StoreStrategy<T> {

  /**
   * May throw, so callers must handle a store that cannot be created.
   */
  T createStore(Session session) throws Exception;

  void onStoreClosed(T store);

  void onLifecycleEvent(EventPayload payload, T store);

  void onDetectionEvent(SessionBroadcast broadcast, T store);

  void runOnStore(T store, Runnable task);

  void onRecordEvent(LayerEventRecorder eventRecorder);
}
