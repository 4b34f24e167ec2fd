/*
 * Holds one session's recorded data: event payloads as listeners, session records as entries and
 * performance traces as observers. Each kind can be added, cleared and read as a list, and the
 * owning Session can be read.
 */
package com.zennetec.analytics.valk.layers.store;

import com.zennetec.analytics.PerformanceTraceImpl;
import com.zennetec.analytics.valk.layers.EventPayload;
import com.zennetec.analytics.valk.layers.SessionRecord;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;

import java.util.List;

public interface LayerStore {
  void addListener(EventPayload listener);

  void addEntry(SessionRecord entry);

  void removeEntry(SessionRecord entry);

  void clearObservers();

  void clearEntries();

  void addObserver(PerformanceTraceImpl observer);

  void clearListeners();

  List<PerformanceTraceImpl> getObservers();

  Session getSession();

  List<EventPayload> getListeners();
}
