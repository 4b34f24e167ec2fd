/*
 * Dagger factory for StreamingMessageRepo; get() calls the no-argument constructor every time.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class StreamingMessageRepo_Factory implements Factory<StreamingMessageRepo> {
  @Override
  public StreamingMessageRepo get() {
    return newInstance();
  }

  public static StreamingMessageRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamingMessageRepo newInstance() {
    return new StreamingMessageRepo();
  }

  /**
   * Lazily created single factory that every create() call returns.
   */
  private static final class InstanceHolder {
    private static final StreamingMessageRepo_Factory INSTANCE = new StreamingMessageRepo_Factory();
  }
}
