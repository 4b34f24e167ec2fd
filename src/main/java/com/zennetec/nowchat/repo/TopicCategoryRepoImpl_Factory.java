/*
 * Dagger factory for TopicCategoryRepoImpl; each get() returns a new, dependency-free instance.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class TopicCategoryRepoImpl_Factory implements Factory<TopicCategoryRepoImpl> {
  @Override
  public TopicCategoryRepoImpl get() {
    return newInstance();
  }

  public static TopicCategoryRepoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TopicCategoryRepoImpl newInstance() {
    return new TopicCategoryRepoImpl();
  }

  /**
   * Initialized once, on first use through create().
   */
  private static final class InstanceHolder {
    private static final TopicCategoryRepoImpl_Factory INSTANCE = new TopicCategoryRepoImpl_Factory();
  }
}
