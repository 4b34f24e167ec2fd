/*
 * Holds one session's payloads, records and traces in copy-on-write lists, so readers can iterate
 * the returned live lists while writers add. The static latest field is shared by every instance.
 * addEntry sets it and addListener reads it, so a payload takes its screen name from the most
 * recent record added through any store.
 */
package com.zennetec.analytics.valk.layers.store;

import com.zennetec.analytics.PerformanceTraceImpl;
import com.zennetec.analytics.valk.layers.EventPayload;
import com.zennetec.analytics.valk.layers.SessionRecord;
import com.zennetec.analytics.valk.layers.lifecycle.session.Session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LayerStoreImpl implements LayerStore {
  /**
   * Static and unsynchronized across instances: a record added to one session's store labels
   * payloads added to another.
   */
  public static SessionRecord latest;
  private final List<EventPayload> listeners = new CopyOnWriteArrayList<>();
  private final List<PerformanceTraceImpl> observers = new CopyOnWriteArrayList<>();
  private final List<SessionRecord> entries = new CopyOnWriteArrayList<>();
  private final Session session;

  public LayerStoreImpl(Session session) {
    this.session = session;
  }

  @Override
  public void addListener(EventPayload listener) {
    synchronized (this) {
      SessionRecord current = latest;
      if (current != null) {
        // The label is copied at add time, so later entries do not change screen names already
        // set.
        listener.setScreenName(current.getLabel());
      }
      listeners.add(listener);
    }
  }

  @Override
  public void addEntry(SessionRecord entry) {
    synchronized (this) {
      entries.add(entry);
      latest = entry;
    }
  }

  @Override
  public void removeEntry(SessionRecord entry) {
    synchronized (this) {
      // latest is left pointing at a removed entry, so later payloads can still take its label.
      entries.remove(entry);
    }
  }

  @Override
  public void clearObservers() {
    // Not synchronized, unlike the add methods; the copy-on-write list itself keeps clear and add
    // from corrupting each other.
    observers.clear();
  }

  @Override
  public void clearEntries() {
    entries.clear();
  }

  public List<SessionRecord> getEntries() {
    // Returns the live list rather than a copy, so callers see later changes.
    return entries;
  }

  @Override
  public void addObserver(PerformanceTraceImpl observer) {
    synchronized (this) {
      observers.add(observer);
    }
  }

  @Override
  public void clearListeners() {
    listeners.clear();
  }

  @Override
  public List<PerformanceTraceImpl> getObservers() {
    return observers;
  }

  @Override
  public Session getSession() {
    return session;
  }

  @Override
  public List<EventPayload> getListeners() {
    return listeners;
  }
}
