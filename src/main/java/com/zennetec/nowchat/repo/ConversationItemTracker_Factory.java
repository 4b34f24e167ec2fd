/*
 * Dagger factory for ConversationItemTracker: get() resolves the InvalidationTracker provider and
 * hands the result to newInstance, which only calls the constructor. Every get() therefore builds
 * a new tracker and resolves the provider again.
 */
package com.zennetec.nowchat.repo;

import androidx.room.InvalidationTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConversationItemTracker_Factory implements Factory<ConversationItemTracker> {
  private final Provider<InvalidationTracker> invalidationTrackerProvider;

  public ConversationItemTracker_Factory(
      Provider<InvalidationTracker> invalidationTrackerProvider) {
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public ConversationItemTracker get() {
    return newInstance(invalidationTrackerProvider.get());
  }

  /**
   * Stores the provider unresolved; nothing is built until get() is called.
   */
  public static ConversationItemTracker_Factory create(
      Provider<InvalidationTracker> invalidationTrackerProvider) {
    return new ConversationItemTracker_Factory(invalidationTrackerProvider);
  }

  public static ConversationItemTracker newInstance(InvalidationTracker invalidationTracker) {
    return new ConversationItemTracker(invalidationTracker);
  }
}
